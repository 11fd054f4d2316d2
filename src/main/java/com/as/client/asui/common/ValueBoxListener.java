/*
 * Listener attached to the value selection box; it keeps the dialog it is given, and its action
 * handler does nothing.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ValueBoxListener implements ActionListener {

    private FlexibleReportDialog adaptee;

    ValueBoxListener(FlexibleReportDialog adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {

    }
}
