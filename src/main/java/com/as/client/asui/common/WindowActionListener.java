package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <p>
 * ActionListener that forwards button actions to the dialog.
 *
 */
final class WindowActionListener implements ActionListener
{

    private AllocateFlagDialog parent;

    WindowActionListener(AllocateFlagDialog parent)
    {
        this.parent = parent;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Forwards every action unchanged to the dialog's Cancel handler.
        parent.cancelButtonActionPerformed(e);
    }
}
