/*
 * Keeps a ControlPanel reference but its actionPerformed body is empty, so actions reaching this
 * listener do nothing.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IdleActionListener3 implements ActionListener 
{
	IdleActionListener3(ControlPanel owner)
	{
		this.owner=owner;
	}
	@Override
	public final void actionPerformed(ActionEvent event)
	{
	}

	private ControlPanel owner;
}
