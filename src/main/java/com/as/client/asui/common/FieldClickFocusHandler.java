/*
 * On a mouse click, makes the owning panel's input component focusable and then requests focus for
 * it, since a non-focusable component cannot take focus.
 */
package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class FieldClickFocusHandler
    extends MouseAdapter
{

    FieldClickFocusHandler(FieldPanel fieldpanel)
    {
        owner = fieldpanel;
    }

    public final void mouseClicked(MouseEvent e)
    {
        owner.inputField.getInputComponent().setFocusable(true);
        owner.inputField.getInputComponent().requestFocus(true);
    }

    private FieldPanel owner;
}
