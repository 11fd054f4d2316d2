/*
 * Holds the dialog for the size combo's action events; the chosen size takes effect only when
 * buildOptions reads it.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SizeComboListener
    implements ActionListener
{

    private BarCodeAdvanceDialog dialog;

    SizeComboListener(BarCodeAdvanceDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent evt)
    {
    }
}
