/*
 * Accepts action events for a FeedbackDialog and returns at once, so attaching it causes no change
 * in the dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionIgnorer implements ActionListener
{
    private FeedbackDialog owner;

    OwnerActionIgnorer(FeedbackDialog owner) {
    super();
    this.owner = owner;
    }

    public final void actionPerformed (ActionEvent event)
    {
    }
}
