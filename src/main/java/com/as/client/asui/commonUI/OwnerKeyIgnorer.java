/*
 * Overrides key press and release with empty bodies; key typed keeps KeyAdapter's empty default,
 * so no key event reaches the FeedbackDialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class OwnerKeyIgnorer extends KeyAdapter
{
    private FeedbackDialog owner;

    OwnerKeyIgnorer(FeedbackDialog owner)  {
    super();
    this.owner = owner;
    }
    public final void keyPressed (KeyEvent event)
    {
    }

    public final void keyReleased (KeyEvent event)
    {
    }
}
