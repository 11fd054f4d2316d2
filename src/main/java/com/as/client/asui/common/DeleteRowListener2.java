/*
 * Removes the row selected in the dialog's table from the pending rows and reloads the table.
 * Serial numbers come from position, so the rows below move up and are renumbered. With no
 * selection (index below 0) it shows an info message over the parent instead.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteRowListener2 implements ActionListener {
    DeleteRowListener2(HsnRateRelationDialog instance) {
        dialog = instance;
    }

    @Override
    public final void actionPerformed(ActionEvent eventarg0) {
        if (this.dialog.table.getSelectedRowIndex() >= 0) {
            this.dialog.rows.remove(this.dialog.table.getSelectedRowIndex());
            this.dialog.table.setRows(this.dialog.rows);
            this.dialog.table.reloadTable();
        } else {
            MessageDialogs.showInfo(this.dialog.getParent(),"Please Select a Row First");
        }
    }

    private HsnRateRelationDialog dialog;
}
