/*
 * Each action on comboKey1 stores comboIndex's result for it in key1ColumnIndex, the date option
 * generateReport uses to format flexible-column dates.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class KeyOneComboListener implements ActionListener {

    private FlexibleReportDialog adaptee;

    KeyOneComboListener(FlexibleReportDialog adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        adaptee.key1ColumnIndex = AccountService.prepare().comboIndex(adaptee.comboKey1);
    }
}
