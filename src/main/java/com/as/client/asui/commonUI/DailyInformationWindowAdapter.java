/*
 * Disposes of the daily information dialog when its window is asked to close, so closing the
 * window ends the dialog the same way cancelling does.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DailyInformationWindowAdapter extends WindowAdapter {

    private DailyInformationDialog dailyInformationDialog;
    DailyInformationWindowAdapter(DailyInformationDialog dailyInformationDialog) {
        this.dailyInformationDialog = dailyInformationDialog;
    }

    public final void windowClosing(WindowEvent windowEvent) { this.dailyInformationDialog.dispose(); }
}
