/*
 * Bound to Ctrl+W in the suggestion dialog, it disposes the dialog and clears the shared instance,
 * just as the Cancel button's listener does.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class  CancelKeyListener5 implements ActionListener
{
    private SuggestionDetailDialog dialog;

    CancelKeyListener5 (final SuggestionDetailDialog dialog)
    {
        this.dialog = dialog ;
    }

    @Override
    public final void actionPerformed (final ActionEvent event)
    {
        dialog.dispose();
        SuggestionDetailDialog.instance = null;
    }
}
