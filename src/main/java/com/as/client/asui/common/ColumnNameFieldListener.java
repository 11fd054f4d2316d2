/*
 * When the column-name field fires an action, splits its text on semicolons and passes each table
 * column whose header equals a trimmed name to enableForDates, which enables comboKey2 for a date
 * column or resets and disables it.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColumnNameFieldListener implements ActionListener {

    private FlexibleReportDialog adaptee;

    ColumnNameFieldListener(FlexibleReportDialog adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        for (int i = 0; i < adaptee.reportTable.getColumnModel().getColumnCount(); i++) {
            String[] colNames = adaptee.columnNameField.getText().split(";");
            for (int j = 0; j < colNames.length; j++) {
                if (adaptee.reportTable.getColumnModel().getColumn(i).getHeaderValue().toString().equals(colNames[j].trim())) {
                    // With several matches, comboKey2 ends in the state set by the last matching
                    // column.
                    adaptee.enableForDates(i, adaptee.comboKey2);
                }
            }
        }
    }
}
