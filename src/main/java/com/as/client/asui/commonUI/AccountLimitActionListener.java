/*
 * Forwards every action event it receives to the owning AccountLimitDialog's confirmClose, which
 * makes the close decision.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AccountLimitActionListener implements ActionListener {
	private AccountLimitDialog owner;
    AccountLimitActionListener(AccountLimitDialog o){
    	owner = o;
    }
    @Override
    public final void actionPerformed(ActionEvent e) {
        owner.confirmClose();
    }
}
