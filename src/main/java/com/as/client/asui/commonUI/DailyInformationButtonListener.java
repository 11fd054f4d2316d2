/*
 * Opens a module for the summary chosen on the daily information dialog. The clicked button's
 * label is turned into a summary code. If that code is the day cash summary, or the context allows
 * daily information, a module message with the picked date and the code is opened. The dialog is
 * then disposed of regardless.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.NumberUtil;
import com.as.common.messages.ModuleMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class DailyInformationButtonListener implements ActionListener {

    private DailyInformationDialog dailyInformationDialog;

    DailyInformationButtonListener(DailyInformationDialog dailyInformationDialog) {
        this.dailyInformationDialog = dailyInformationDialog;
    }

    public final void actionPerformed(ActionEvent actionEvent) {

        // Only the day cash summary skips the daily information permission check. Without the
        // permission, other buttons just close the dialog.
        if (DailyInformationDialog.toSummaryCode(((JButton)actionEvent.getSource()).getText()).equals("DAY_CASH_SUMMARY")
                || AppContext.getCurrent().isDailyInfoAllowed()) {
            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setCode(NumberUtil.toDateString(this.dailyInformationDialog.datePicker.getDate()));
            moduleMessage.setDate(NumberUtil.toDateString(this.dailyInformationDialog.datePicker.getDate()));
            // The summary code set here replaces the date-based code set two lines earlier and is
            // the value sent.
            moduleMessage.setCode(DailyInformationDialog.toSummaryCode(((JButton)actionEvent.getSource()).getText()));
            moduleMessage.setModuleName("CORD");
            moduleMessage.setRows(7);
            AppContext.getCurrent().openModule(moduleMessage, true);

        }
        this.dailyInformationDialog.dispose();
    }
}
