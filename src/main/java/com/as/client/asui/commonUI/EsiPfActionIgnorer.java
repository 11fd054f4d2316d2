/*
 * Accepts action events for an EsiPfDialog and returns at once, so attaching it triggers no
 * behaviour in that dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EsiPfActionIgnorer implements ActionListener
{
    private EsiPfDialog target;

    EsiPfActionIgnorer(EsiPfDialog target) {
    super();
    this.target = target;
    }

    public final void actionPerformed (ActionEvent event)
    {
    }
}
