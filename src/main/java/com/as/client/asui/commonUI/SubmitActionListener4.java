/*
 * Handles a click on the suggestion dialog's Submit button: it reads the typed text, sends it
 * through a new SuggestionSender, then disposes the dialog and clears the shared instance.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.SuggestionSender;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitActionListener4  implements ActionListener
{
    private SuggestionDetailDialog dialog;

    SubmitActionListener4 (final SuggestionDetailDialog dialog)
    {
        this.dialog = dialog ;
    }

    @Override
    public final void actionPerformed (final ActionEvent event)
    {
        SuggestionSender  sender = 
            SuggestionSender.create(dialog.appContext, false);
        sender.send(dialog.suggestionText.getText());
        dialog.dispose();
        SuggestionDetailDialog.instance = null;
    }
}
