/*
 * On any action event, shows the MasterConfigurationDialog's personalMenu by reading that field
 * directly; the menu must already exist, or a NullPointerException is thrown.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MasterConfigurationVisibilityShower implements ActionListener
{
    private MasterConfigurationDialog target;

    MasterConfigurationVisibilityShower(MasterConfigurationDialog target) {
    super();
    this.target = target;
    }

    public final void actionPerformed (ActionEvent event)
    {
      this.target.personalMenu.setVisible(true);
    }
}
