/*
 * Handles Ctrl+S on the dialog. When at least one row is pending, it wraps the rows vector in a
 * BatchRequest with command "ADD_HSN_TAX_REL" and module "FIN", sends it through the app context
 * and disposes the dialog. With no rows it shows an error and keeps the dialog open.
 */
package com.as.client.asui.common;

import com.as.common.messages.BatchRequest;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitKeyListener4 implements ActionListener {
     SubmitKeyListener4(HsnRateRelationDialog instance) {
        dialog = instance;
    }

    @Override
    public final void actionPerformed(ActionEvent eventarg0) {
        if (this.dialog.rows.size() > 0 && !this.dialog.rows.isEmpty()) {
            BatchRequest batch = new BatchRequest();
            batch.setData(this.dialog.rows);
            batch.setCommand("ADD_HSN_TAX_REL");
            batch.setModuleName("FIN");
            this.dialog.app.sendRequest(batch);
            // dispose fires windowClosed, where HsnRateDialogWindowListener clears the static
            // instance.
            this.dialog.dispose();
        } else {
            MessageDialogs.showError(this.dialog, "Please Specify Data First");
        }
    }

    private HsnRateRelationDialog dialog;
}
