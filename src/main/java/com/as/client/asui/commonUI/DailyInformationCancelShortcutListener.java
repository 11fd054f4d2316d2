/*
 * Disposes of the daily information dialog when its shortcut action fires, opening no module and
 * sending no request at all.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DailyInformationCancelShortcutListener implements ActionListener {

    private DailyInformationDialog dialog;
    DailyInformationCancelShortcutListener(DailyInformationDialog dailyInformationDialog) { this.dialog = dailyInformationDialog; }

    public final void actionPerformed(ActionEvent actionEvent) { this.dialog.dispose(); }
}
