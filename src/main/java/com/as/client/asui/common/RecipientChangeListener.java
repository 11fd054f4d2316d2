/*
 * Reacts to actions on the dialog's recipient combo box. It checks whether the logged-in user's
 * trimmed email equals any trimmed entry in the box's list. When no entry matches, it shows a
 * not-authorised message and ignores that message's return value.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RecipientChangeListener implements ActionListener
{
    private SupportMailDialog dialog=null;

    RecipientChangeListener(SupportMailDialog dialog)
    {
        this.dialog=dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent ae)
    {
        Object src=ae.getSource();
        // Index -1 is skipped. An event fired while nothing is selected, such as after
        // setSelectedIndex(-1) in the dialog's constructor, therefore does nothing.
        if(src==dialog.recipientBox && dialog.recipientBox.getSelectedIndex()>=0)
        {
            boolean authorised=false;
            String email=dialog.context.getUser().getEmail();
            // The whole list is scanned rather than only the selected item, so the outcome does
            // not depend on which entry was chosen.
            for(int i=0;i<dialog.recipientBox.getModel().getSize();i++)
            {
                String tmpMail=dialog.recipientBox.getModel().getElementAt(i).toString().trim();
                if(email.trim().equals(tmpMail))
                {
                    authorised=true;
                }
            }
            if(!authorised)
            {
                MessageDialogs.askConfirmation(null,"Not authorised to use this function ","Send mail");
            }
        }
    }
}
