/*
 * Fetches the platform's main window into installer.mainWindow and attaches a
 * MainWindowActivationListener to it.
 */
package com.as.client.asui;

import org.openide.windows.WindowManager;

final class MainWindowInstaller implements Runnable {
    final Installer installer;

    MainWindowInstaller(Installer installer) {
        this.installer = installer;
    }

    @Override
    public final void run() {
        this.installer.mainWindow = WindowManager.getDefault().getMainWindow();

        // The field is set first because the listener and LoginLaunchTask read the window through
        // it.
        this.installer.mainWindow.addWindowListener(new MainWindowActivationListener(this));
    }
}
