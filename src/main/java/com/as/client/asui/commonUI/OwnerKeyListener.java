/*
 * Overrides key press and release with empty bodies; key typed keeps KeyAdapter's empty default,
 * so keystrokes never reach the FeedbackDialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class OwnerKeyListener extends KeyAdapter
{
    private FeedbackDialog owner;

    OwnerKeyListener(FeedbackDialog owner) {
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
