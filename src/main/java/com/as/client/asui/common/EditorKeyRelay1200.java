/*
 * Forwards each key-typed event, with the owning panel, to EditorPanel.access$1200; pressed and
 * released events keep KeyAdapter's empty defaults.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class EditorKeyRelay1200
    extends KeyAdapter
{

    EditorKeyRelay1200(EditorPanel panel)
    {
        owner = panel;
    }

    public final void keyTyped(KeyEvent evt)
    {
        EditorPanel.access$1200(owner, evt);
    }

    private EditorPanel owner;
}
