/*
 * Action listener built with a TextTwoCheckDialog. The dialog is stored, but its handler performs
 * no work.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionListener;

final class CreditDaysActionListener implements ActionListener{

	
	private TextTwoCheckDialog owner;
	CreditDaysActionListener(TextTwoCheckDialog o){
		owner = o;
	}
	
    @Override
    public final void actionPerformed(java.awt.event.ActionEvent evt) {
    }

}
