/*
 * Turns a selection in the SMS dialog's template box into a template load. It reads the selected
 * name and calls loadTemplate with that name's position in the dialog's template list, so names
 * and indexes must stay in step.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TemplateSelectionListener implements ActionListener {

    SmsDialog dialog;

    TemplateSelectionListener(SmsDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent evt) {
        // Names are compared exactly, case included, so "Payment ready" maps to 3. A selection
        // matching none of the eight names loads nothing.
        if(dialog.templateCombo.getSelectedText().equals("Default ADC")) {
            dialog.loadTemplate(0);
        }else if(dialog.templateCombo.getSelectedText().equals("Invoice Generation")) {
            dialog.loadTemplate(1);
        }else if(dialog.templateCombo.getSelectedText().equals("Cheque Recieved")) {
            dialog.loadTemplate(2);
        }else if(dialog.templateCombo.getSelectedText().equals("Payment ready")) {
            dialog.loadTemplate(3);
        }else if(dialog.templateCombo.getSelectedText().equals("Absenties")) {
            dialog.loadTemplate(4);
        }else if(dialog.templateCombo.getSelectedText().equals("Payment Overdue")) {
            dialog.loadTemplate(5);
        }else if(dialog.templateCombo.getSelectedText().equals("Customer Thanks")) {
            dialog.loadTemplate(6);
        }else if(dialog.templateCombo.getSelectedText().equals("User Defined")) {
            dialog.loadTemplate(7);
        }
    }
}
