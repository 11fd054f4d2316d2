/*
 * Hands each action event to FeedbackDialog.chooseAudio, using the dialog captured when this
 * listener was built and the unchanged event.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionHandler implements ActionListener
{
    private FeedbackDialog owner;

    OwnerActionHandler(FeedbackDialog owner) {
    super();
    this.owner = owner;
    }

    public final void actionPerformed (ActionEvent event)
    {
      owner.chooseAudio(event);
    }
}
