package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Attached to the selection list; does nothing, since the callback reads the chosen entry when it
 * handles submit.
 */
final class SelectionListListener implements ActionListener
{
    private SelectionDialog dialog;

    SelectionListListener (final SelectionDialog dialog)
    {
        this.dialog = dialog ;
    }

    /**
     * Empty: a choice in the list has no effect until submit.
     */
    @Override
    public final void actionPerformed (final ActionEvent evt)
    {
    }
}
