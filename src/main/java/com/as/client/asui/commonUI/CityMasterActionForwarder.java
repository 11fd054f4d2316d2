/*
 * Routes each action event to CityMasterDialog.access$200 along with the dialog captured at
 * construction, leaving all handling of the event to that dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CityMasterActionForwarder implements ActionListener
{
    private CityMasterDialog target;

    CityMasterActionForwarder(CityMasterDialog target) {
    super();
    this.target = target;
    }

    public final void actionPerformed (ActionEvent event)
    {
      CityMasterDialog.access$200(target, event);
    }
}
