/*
 * Disposes of the daily information dialog on any action event, without opening a module or
 * sending anything.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DailyInformationCancelButtonListener implements ActionListener {

    private DailyInformationDialog dialog;
    DailyInformationCancelButtonListener(DailyInformationDialog dialog) { this.dialog = dialog; }

    public final void actionPerformed(ActionEvent actionEvent) { this.dialog.dispose(); }
}
