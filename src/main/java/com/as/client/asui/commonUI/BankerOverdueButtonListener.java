/*
 * Handles a click on a summary button of the daily information dialog. The button's label becomes
 * a summary code. A module message holding that code and the picked date is opened when the code
 * is the day cash summary or the context allows daily information. The dialog is disposed of
 * whether or not a module opens.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.NumberUtil;
import com.as.common.messages.ModuleMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class BankerOverdueButtonListener implements ActionListener {

    private DailyInformationDialog dailyInformationDialog;
    BankerOverdueButtonListener(DailyInformationDialog dailyInformationDialog) { this.dailyInformationDialog = dailyInformationDialog; }

    public final void actionPerformed(ActionEvent actionEvent) {

        // Only the day cash summary skips the daily information permission check. Other codes with
        // the permission off just close the dialog.
        if (DailyInformationDialog.toSummaryCode(((JButton)actionEvent.getSource()).getText()).equals("DAY_CASH_SUMMARY")
                || AppContext.getCurrent().isDailyInfoAllowed()) {
            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setCode(NumberUtil.toDateString(this.dailyInformationDialog.datePicker.getDate()));
            moduleMessage.setDate(NumberUtil.toDateString(this.dailyInformationDialog.datePicker.getDate()));
            // This call sets the final code: the summary code derived from the clicked button's
            // label.
            moduleMessage.setCode(DailyInformationDialog.toSummaryCode(((JButton)actionEvent.getSource()).getText()));
            moduleMessage.setModuleName("CORD");
            moduleMessage.setRows(7);
            AppContext.getCurrent().openModule(moduleMessage, true);
        }
        this.dailyInformationDialog.dispose();
    }
}
