/*
 * Hands each action event to ItemTypeStyleTableDialog.applyDifferenceCheckBoxActionPerformed,
 * forwarding the original event so the dialog can inspect its source or command.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ItemTypeStyleActionForwarder implements ActionListener
{
    private ItemTypeStyleTableDialog target;

    ItemTypeStyleActionForwarder(ItemTypeStyleTableDialog target) {
    super();
    this.target = target;
    }

    public final void actionPerformed (ActionEvent event)
    {
      target.applyDifferenceCheckBoxActionPerformed(event);
    }
}
