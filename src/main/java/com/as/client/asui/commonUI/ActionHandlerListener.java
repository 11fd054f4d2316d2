/*
 * Holds the dialog it was built with and passes each ActionEvent to it unchanged. A null owner
 * would throw NullPointerException on the first event.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to ManualTableEntryDialog's itemFieldActionPerformed handler.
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
