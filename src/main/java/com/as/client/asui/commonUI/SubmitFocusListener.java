/*
 * Bound to Ctrl+S in the suggestion dialog, it does what a Submit click does: it sends the text,
 * disposes the dialog and clears the shared instance. It first moves keyboard focus to the Submit
 * button.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.SuggestionSender;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class  SubmitFocusListener implements ActionListener
{
    private SuggestionDetailDialog dialog;

    SubmitFocusListener (final SuggestionDetailDialog dialog)
    {
        this.dialog = dialog ;
    }

    @Override
    public final void actionPerformed (final ActionEvent event)
    {
        dialog.submitButton.requestFocus();
        SuggestionSender  sender = 
            SuggestionSender.create(dialog.appContext, false);
        sender.send(dialog.suggestionText.getText());
        dialog.dispose();
        SuggestionDetailDialog.instance = null;
    }
}
