/*
 * Action handler registered on the flexible-column selection box; it asks the dialog to rebuild
 * the offered grouping headers and the first key combo's state.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ColumnComboListener implements ActionListener {

    private FlexibleReportDialog adaptee;

    ColumnComboListener(FlexibleReportDialog adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        adaptee.updateColumnNames();
    }
}
