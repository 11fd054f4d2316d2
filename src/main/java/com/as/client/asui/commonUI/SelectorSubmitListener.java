/*
 * Submit-button handler for SelectorDialog4. It passes the click straight to the callback's
 * onSubmit without changing focus or closing.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SelectorSubmitListener implements ActionListener{
	
	private SelectorDialog4 owner;
	SelectorSubmitListener(SelectorDialog4 o){
		owner = o;
	}
    @Override
    public final void actionPerformed(ActionEvent evt) {
    	owner.listener.onSubmit();
    }

}
