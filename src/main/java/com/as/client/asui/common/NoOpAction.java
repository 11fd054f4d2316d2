package com.as.client.asui.common;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 *
 *This class does nothing when Enter is pressed in the dialog's text area.
 */
final class NoOpAction extends AbstractAction
{
    /**
     * Consumes Enter in the text area, so no newline is inserted.
     */
    @Override
    public void actionPerformed(ActionEvent evt)
    {
        /* No operation.*/
    }
}
