/*
 * Validates the support mail form when the Send button is pressed. If the recipient, title and
 * body all hold non-whitespace text, it builds a SupportMail from them, adds the profile's sender
 * id and the user's name, and hands the mail to the context to send. Send then stays disabled
 * until the dialog's handleResult enables it again.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.common.messages.SupportMail;

final class SendButtonListener2 implements ActionListener
{
    private SupportMailDialog dialog=null;

    SendButtonListener2(SupportMailDialog dialog)
    {
        this.dialog=dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent ae)
    {
        // The checks run in the order recipient, title, body. The first blank field shows a
        // message and stops the send. Only the title and body failures move focus to the offending
        // field.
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

        SupportMail mail=new SupportMail();
        mail.setCc(null);
        mail.setRecipient(dialog.recipientField.getText().trim());
        mail.setTitle(dialog.titleField.getText().trim());
        // Recipient and title are trimmed, but the body is sent exactly as typed, keeping its
        // leading and trailing whitespace.
        mail.setBody(dialog.messageArea.getText());
        mail.setSenderId(dialog.context.getProfile().getSenderId());
        
        // When the user has no name, the fixed label below is sent in its place.
        if(dialog.context.getUser().getUserName()!=null)
        {
            mail.setUserName(dialog.context.getUser().getUserName());
        }
        else
        {
            mail.setUserName("New user");
        }

        dialog.context.sendSupportMail(mail);

        // This blocks repeated clicks on the button while a send is pending.
        dialog.sendButton.setEnabled(false);
    }
}
