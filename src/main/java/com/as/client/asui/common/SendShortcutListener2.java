/*
 * Performs the same validate, build and send steps as the Send button listener. It runs for the
 * Ctrl+S keystroke that SupportMailDialog binds to its send button, which fires while the dialog
 * window is focused. Afterwards Send stays disabled until handleResult enables it again.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.common.messages.SupportMail;

final class SendShortcutListener2 implements ActionListener
{
    private SupportMailDialog dialog=null;

    SendShortcutListener2(SupportMailDialog dialog)
    {
        this.dialog=dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent ae)
    {
        // Focus moves to the Send button first. After a blank recipient it stays there, while a
        // blank title or body moves it on to that field.
        dialog.sendButton.requestFocus();        

        if(dialog.recipientField.getText().trim().equals(""))
        {
            MessageDialogs.askConfirmation(null,"Please enter a valid recipient of this mail.","Send mail");
            return;
        }
        if(dialog.titleField.getText().trim().equals(""))
        {
            MessageDialogs.askConfirmation(null,"Please provide a valid title to your mail.","Send mail");
            dialog.titleField.requestFocus();
            return;
        }
        if(dialog.messageArea.getText().trim().length()==0)
        {
            MessageDialogs.askConfirmation(null,"Please provide a valid text for your mail.","Send mail");
            dialog.messageArea.requestFocus();
            return;
        }
        // This is reached only when all three fields hold non-whitespace text. Recipient and title
        // are trimmed, but the body is kept untrimmed.
        SupportMail mail=new SupportMail();
        mail.setCc(null);
        mail.setRecipient(dialog.recipientField.getText().trim());
        mail.setTitle(dialog.titleField.getText().trim());
        mail.setBody(dialog.messageArea.getText());
        mail.setSenderId(dialog.context.getProfile().getSenderId());
        // A null user name is replaced by the fixed label.
        if(dialog.context.getUser().getUserName()!=null)
        {
            mail.setUserName(dialog.context.getUser().getUserName());
        }
        else
        {
            mail.setUserName("New user");
        }

        dialog.context.sendSupportMail(mail);

        // This is the same disable as for a button click.
        dialog.sendButton.setEnabled(false);
    }
}
