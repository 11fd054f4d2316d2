/*
 * Handles the Ctrl+S binding: it moves focus to the submit button first, then calls onSubmit, as a
 * click on that button would.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitKeyAction2 implements ActionListener {

    private DayBookDialog owner;

    SubmitKeyAction2(DayBookDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        owner.submitButton.requestFocus();
        owner.callback.onSubmit();
    }
}
