/*
 * Forwards each click on the dialog's submit button straight to the callback's onSubmit, with no
 * confirmation and without closing the dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitButtonListener implements ActionListener {

    private DayBookDialog owner;

    SubmitButtonListener(DayBookDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        owner.callback.onSubmit();
    }
}
