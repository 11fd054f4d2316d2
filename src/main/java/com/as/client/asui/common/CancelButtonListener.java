/*
 * Closes one of three owners when its cancel button fires. Each constructor sets one owner field
 * and leaves the other two null. actionPerformed tries the report dialog first, then the settings
 * panel, and otherwise asks the user to confirm before closing the quantity dialog.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 *
 *Action Listener for cancel button. Bound to a FlexibleReportDialog it runs the dialog's
 * confirmClose; bound to a MasterSettingsFormPanel it runs MasterSettingsFormPanel.cancelPressed.
 */
final class CancelButtonListener implements ActionListener {

    
    private MultipleQtyDialog dialog;
    private FlexibleReportDialog reportDialog;
    private MasterSettingsFormPanel settingsPanel;
    CancelButtonListener(MultipleQtyDialog dialog) {
        this.dialog = dialog;
    }

    CancelButtonListener(FlexibleReportDialog adaptee) {
        this.reportDialog = adaptee;
    }

    CancelButtonListener(MasterSettingsFormPanel panel) {
        this.settingsPanel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The order of these checks decides which owner handles the event, since only the field
        // set by the constructor is non-null.
        if (reportDialog != null) {
            reportDialog.confirmClose();
            return;
        }
        if (settingsPanel != null) {
            MasterSettingsFormPanel.cancelPressed(settingsPanel, e);
            return;
        }

        final MultipleQtyDialog cancelAction = dialog;
        
        
        // Reached only for the quantity dialog; any answer but Yes leaves it open and its text
        // untouched.
        int isYes = MessageDialogs.askConfirmation(null,
                "Do you want to close this Dialog ", "cancel");
        
        if (isYes == JOptionPane.YES_OPTION) {
            cancelAction.dispose();
            cancelAction.inputArea.setText("");
           

        }
    }

}
