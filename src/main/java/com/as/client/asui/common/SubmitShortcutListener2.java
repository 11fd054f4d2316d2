package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.common.messages.Account2;
import com.as.common.messages.DesignationMessage;

/**
 * Ctrl+S path. Its checks and message mirror SubmitActionListener5; keep the two in step.
 */
final class SubmitShortcutListener2 implements ActionListener {
     private OfflineWorkingDialog dialog;
     SubmitShortcutListener2(OfflineWorkingDialog o){
        dialog=o;
     }
    @Override
    public final void actionPerformed(final ActionEvent actionEvent ) {
         dialog.submitButton.requestFocusInWindow();
       if (dialog.bookSelector.getSelectedText().isEmpty()) {
                    MessageDialogs.showError(dialog, "Sale Book Cannot be left Empty");
                    return;
                } else if (dialog.machineField.getText().isEmpty()) {
                    MessageDialogs.showError(dialog, "Please Specify the Machine Number");
                    return;
                }
                DesignationMessage localDesignationMessage = new DesignationMessage();
                // The id is looked up by the displayed book name, so book names must map
                // one-to-one to accounts in getBooksByName.
                localDesignationMessage.setBookId(((Account2) dialog.context.getBooksByName().get(dialog.bookSelector.getSelectedText())).getId());
                localDesignationMessage.setMachineNo(dialog.machineField.getText());
                // Static value from the last selectDesignation call.
                localDesignationMessage.setDesignationId(dialog.designationId);
                localDesignationMessage.setModuleName("FIN");
                // The dialog stays open after sending; it only closes when
                // designationEnterSuccessfully is called.
                dialog.context.sendMessage(localDesignationMessage);
    }
}
