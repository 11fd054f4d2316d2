/*
 * Adapts Swing action events into a call on the allocate-flag dialog; the dialog reference is
 * fixed at construction and must not be null when an event arrives.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to AllocateFlagDialog's submitButtonActionPerformed handler.
 */
final class AllocateFlagActionListener
   implements ActionListener
{

    private AllocateFlagDialog target;

    AllocateFlagActionListener( AllocateFlagDialog x )
    {
        target = x;
    }

	@Override
	public final void actionPerformed( ActionEvent e )
    {
        target.submitButtonActionPerformed( e );
    }

}
