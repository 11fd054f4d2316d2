/*
 * Bound to Ctrl+S in the selector dialog, it moves focus to the Submit button first and then calls
 * the callback's onSubmit, as a click would.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitKeyListener3 implements ActionListener {
    private SelectorThreeCheckDialog owner;

    SubmitKeyListener3(SelectorThreeCheckDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.submitButton.requestFocus();
        owner.callback.onSubmit();
    }
}
