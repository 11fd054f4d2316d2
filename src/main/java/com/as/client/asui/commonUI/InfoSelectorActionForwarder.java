/*
 * Hands each action event to the InfoSelectorDialog's lotQtyCheckBoxActionPerformed, so the dialog
 * handles it with the original event still available.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InfoSelectorActionForwarder implements ActionListener
{
    private InfoSelectorDialog target;

    InfoSelectorActionForwarder(InfoSelectorDialog target) {
    super();
    this.target = target;
    }

    public final void actionPerformed (ActionEvent event)
    {
      target.lotQtyCheckBoxActionPerformed(event);
    }
}
