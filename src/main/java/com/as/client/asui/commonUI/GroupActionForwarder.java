/*
 * On any action event, asks the GroupDialog to run updateImageButton; the event is not passed on,
 * so the dialog cannot tell which source fired.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GroupActionForwarder implements ActionListener
{
    private GroupDialog target;

    GroupActionForwarder(GroupDialog target) {
    super();
    this.target = target;
    }

    public final void actionPerformed (ActionEvent event)
    {
      target.updateImageButton();
    }
}
