/*
 * Forwards every action event it receives to the static AsuiPopupPanel.access$5600, passing along
 * the panel given to its constructor as owner.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder5600 implements ActionListener
{
	private AsuiPopupPanel	owner;

    ActionForwarder5600(AsuiPopupPanel asuiPopupPanel)
	{
		this.owner = asuiPopupPanel;
	}

	@Override
    public final void actionPerformed(ActionEvent evt)
	{
		AsuiPopupPanel.access$5600(owner, evt);
	}

}
