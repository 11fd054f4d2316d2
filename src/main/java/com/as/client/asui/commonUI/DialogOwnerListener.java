/*
 * Keeps the GlassDimensionsDialog given at construction and passes every action event to it
 * unchanged. A null dialog would throw NullPointerException on the first event.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to GlassDimensionsDialog's cancelButtonActionPerformed handler.
 */
final class DialogOwnerListener
implements ActionListener {

	private GlassDimensionsDialog owner;

	DialogOwnerListener( GlassDimensionsDialog owner) 
	{
		this.owner = owner;
	}
	@Override
	public final void actionPerformed( ActionEvent ae)
	{
		owner.cancelButtonActionPerformed( ae);
	}
}
