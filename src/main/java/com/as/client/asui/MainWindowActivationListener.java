/*
 * Waits for the main window to be activated while a connection exists, then records the window in
 * AppContext, sets its extended state and queues LoginLaunchTask.
 */
package com.as.client.asui;

import com.as.client.asui.common.AppContext;
import com.as.conn.ConnectionManager;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

final class MainWindowActivationListener extends WindowAdapter {
    final MainWindowInstaller owner;

    MainWindowActivationListener(MainWindowInstaller owner) {
        this.owner = owner;
    }

    @Override
    public final void windowActivated(WindowEvent e) {
        // When not connected nothing happens and the listener stays attached, so a later
        // activation tries again.
        if (ConnectionManager.getInstance().isConnected()) {
            AppContext.getInstance().setMainWindow(this.owner.installer.mainWindow);
            this.owner.installer.mainWindow.setExtendedState(6);

            SwingUtilities.invokeLater(new LoginLaunchTask(this));
            // Removing itself limits this setup and the login launch to one run; the queued task
            // still runs later on the event thread.
            this.owner.installer.mainWindow.removeWindowListener(this);
        }
    }
}
