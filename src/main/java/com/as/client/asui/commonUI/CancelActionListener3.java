/*
 * Handles the suggestion dialog's Cancel button: it disposes the dialog, then clears
 * SuggestionDetailDialog.instance so the next getInstance call builds a new one.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelActionListener3  implements ActionListener
{
    private SuggestionDetailDialog dialog;

    CancelActionListener3 (final SuggestionDetailDialog dialog)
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
