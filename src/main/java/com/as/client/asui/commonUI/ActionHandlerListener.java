package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action event unchanged to the owner's actionHandler, which chooses what to do.
 */
final class ActionHandlerListener
implements ActionListener {

	private ManualTableEntryDialog owner;

	ActionHandlerListener(ManualTableEntryDialog owner) 
	{
		this.owner = owner;
	}
	@Override
	public final 
	void actionPerformed( ActionEvent e) 
	{
		owner.itemFieldActionPerformed( e);
	}
}
