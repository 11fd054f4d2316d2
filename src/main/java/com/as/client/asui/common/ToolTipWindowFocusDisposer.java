/*
 * Disposes the owning adapter's tooltipDialog as soon as the watched window loses focus. Regaining
 * focus does nothing, so a disposed dialog is not restored here.
 */
package com.as.client.asui.common;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

final class ToolTipWindowFocusDisposer implements WindowFocusListener
{
    private ToolTipMouseAdapter owner;

    ToolTipWindowFocusDisposer(ToolTipMouseAdapter p)
    {
        this.owner = p;
    }

    @SuppressWarnings("EmptyMethod")
    @Override
    public final void windowGainedFocus(WindowEvent e)
    {
        // noOp
    }

    @Override
    public final void windowLostFocus(WindowEvent e)
    {
        this.owner.tooltipDialog.dispose();
    }
}
