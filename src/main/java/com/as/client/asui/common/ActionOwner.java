/*
 * Binds two shortcuts that work anywhere in the focused window: Ctrl+W on the save button and
 * Ctrl+P on the preview button. Each calls a relay built from this owner and the start component.
 */
package com.as.client.asui.common;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

import com.as.interfaces.ActionHandler;

public final class ActionOwner
{
    public ActionOwner(final JComponent start,
                                  final JButton save,
                                  final JButton preview)
    {
        // start must implement ActionHandler, or this cast throws ClassCastException before either
        // shortcut is registered.
        final ActionHandler listener = (ActionHandler) start;
        save.registerKeyboardAction(new HandlerRelay(this, listener),
                KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK),
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        preview.registerKeyboardAction(new DelegatingActionListener(this, listener),
                KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
    }
}
