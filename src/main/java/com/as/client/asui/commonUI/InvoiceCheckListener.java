/*
 * Action listener that DayBookDialog registers on its invoice check box; it is built with a
 * reference to that dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InvoiceCheckListener implements ActionListener {

    private DayBookDialog owner;

    InvoiceCheckListener(DayBookDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
    }
}
