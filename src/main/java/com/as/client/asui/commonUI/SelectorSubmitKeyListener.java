/*
 * Ctrl+S handler for SelectorDialog4. It moves focus to the Submit button, then calls the
 * callback's onSubmit, and the dialog stays open.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectorSubmitKeyListener implements ActionListener{

	private SelectorDialog4 owner;
	SelectorSubmitKeyListener(SelectorDialog4 o){
		owner = o;
	}
    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.submitButton.requestFocus();
        owner.listener.onSubmit();
    }

}
