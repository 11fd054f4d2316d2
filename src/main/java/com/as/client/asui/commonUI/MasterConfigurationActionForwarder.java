/*
 * Hands each action event to MasterConfigurationDialog.personalButtonActionPerformed, keeping the
 * dialog reference from construction and passing the event through unchanged to that handler.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MasterConfigurationActionForwarder implements ActionListener
{
    private MasterConfigurationDialog target;

    MasterConfigurationActionForwarder(MasterConfigurationDialog target) {
    super();
    this.target = target;
    }

    public final void actionPerformed (ActionEvent event)
    {
      target.personalButtonActionPerformed(event);
    }
}
