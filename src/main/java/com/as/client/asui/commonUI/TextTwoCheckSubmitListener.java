/*
 * Submit-button handler for TextTwoCheckDialog. It hands the click to the CheckCallback's onSubmit
 * without closing the dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionListener;

final class TextTwoCheckSubmitListener implements ActionListener {


	private TextTwoCheckDialog owner;
    TextTwoCheckSubmitListener(TextTwoCheckDialog o){
    	owner= o;
    }
    @Override
    public final void actionPerformed(java.awt.event.ActionEvent evt) {
    	owner.listener.onSubmit();
    }

}
