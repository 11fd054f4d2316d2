package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.common.messages.Account2;
import com.as.common.messages.DesignationMessage;

   /**
    * Button path of submit. Same checks and message as the Ctrl+S handler, but without moving
    * focus first.
    */
   final class SubmitActionListener5 implements ActionListener {
private OfflineWorkingDialog dialog;
SubmitActionListener5(OfflineWorkingDialog o){
    dialog=o;
}
    @Override
    public final void actionPerformed(final ActionEvent actionEvent ) {
          // The book is checked before the machine, so each click reports at most one error.
          if (dialog.bookSelector.getSelectedText().isEmpty()) {
                    MessageDialogs.showError(dialog, "Sale Book Cannot be left Empty");
                    return;
                } else if (dialog.machineField.getText().isEmpty()) {
                    MessageDialogs.showError(dialog, "Please Specify the Machine Number");
                    return;
                }
                DesignationMessage localDesignationMessage = new DesignationMessage();
                // The selected name must exist in getBooksByName, or no id can be read.
                localDesignationMessage.setBookId(((Account2) dialog.context.getBooksByName().get(dialog.bookSelector.getSelectedText())).getId());
                localDesignationMessage.setMachineNo(dialog.machineField.getText());
                localDesignationMessage.setDesignationId(dialog.designationId);
                localDesignationMessage.setModuleName("FIN");
                // Nothing closes here; closing waits for designationEnterSuccessfully.
                dialog.context.sendMessage(localDesignationMessage);
    }
}
