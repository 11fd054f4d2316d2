/*
 * Handles a click on a summary button of the daily information dialog. The button's label is
 * mapped to a summary code. If the code is the day cash summary, or the current context allows
 * daily information, a module message is built from the picked date and that code and then opened.
 * The dialog is disposed of in every case.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.NumberUtil;
import com.as.common.messages.ModuleMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class BankerDueButtonListener implements ActionListener {

    private DailyInformationDialog dailyInformationDialog;

    BankerDueButtonListener(DailyInformationDialog dailyInformationDialog) {
        this.dailyInformationDialog = dailyInformationDialog;
    }

    public final void actionPerformed(ActionEvent actionEvent) {

        // The day cash summary passes without the permission check. Every other summary needs the
        // context to allow daily information; otherwise nothing opens.
        if (DailyInformationDialog.toSummaryCode(((JButton)actionEvent.getSource()).getText()).equals("DAY_CASH_SUMMARY")
                || AppContext.getCurrent().isDailyInfoAllowed()) {
            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setCode(NumberUtil.toDateString(this.dailyInformationDialog.datePicker.getDate()));
            moduleMessage.setDate(NumberUtil.toDateString(this.dailyInformationDialog.datePicker.getDate()));
            // The code that is sent is the summary code from the button label, set after the date,
            // so it replaces the earlier value.
            moduleMessage.setCode(DailyInformationDialog.toSummaryCode(((JButton)actionEvent.getSource()).getText()));
            moduleMessage.setModuleName("CORD");
            moduleMessage.setRows(7);
            AppContext.getCurrent().openModule(moduleMessage, true);
        }
        this.dailyInformationDialog.dispose();
    }
}
