/*
 * Runs the selector dialog's submit by calling the callback's onSubmit; it neither checks the
 * fields nor closes the dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitButtonListener5 implements ActionListener {
    private SelectorThreeCheckDialog owner;

    SubmitButtonListener5(SelectorThreeCheckDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.callback.onSubmit();
    }
}
