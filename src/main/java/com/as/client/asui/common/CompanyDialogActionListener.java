package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the logo button's action event to the dialog's logo click handler, so both input paths
 * share code.
 */
final class CompanyDialogActionListener implements ActionListener {

    private CompanyDialog dialog;
    
    CompanyDialogActionListener(CompanyDialog companyDialog) {
        this.dialog = companyDialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        dialog.btnLogoMouseClicked(e);
    }
        
}
