/*
 * Ctrl+S handler for TextTwoCheckDialog. It focuses the Submit button first, then calls the
 * CheckCallback's onSubmit, leaving the dialog open.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Submit Key Listener
 *
 */
final class TextTwoCheckSubmitKeyListener implements ActionListener{

	 private TextTwoCheckDialog owner;
    TextTwoCheckSubmitKeyListener(TextTwoCheckDialog o){
    	owner=o;
    }
    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.submitButton.requestFocus();
        owner.listener.onSubmit();
    }
}
