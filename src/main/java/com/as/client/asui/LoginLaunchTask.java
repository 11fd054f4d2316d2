/*
 * Runs after the main window has been activated while connected: refreshes the window manager's
 * UI, hands clock synchronisation its inputs, then starts the login action.
 */
package com.as.client.asui;

import com.as.client.asui.actions.LoginAction;

import org.openide.util.actions.CallableSystemAction;
import org.openide.util.actions.SystemAction;
import org.openide.windows.WindowManager;

import com.as.common.utils.ClockSync;
import com.as.common.utils.PreferenceStore;
import com.as.conn.ConnectionManager;

final class LoginLaunchTask implements Runnable {
    private MainWindowActivationListener owner;

    LoginLaunchTask(MainWindowActivationListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WindowManager.getDefault().updateUI();
        // The window comes through owner.owner.installer, which MainWindowInstaller filled in; the
        // other two arguments are the connection's server address and the stored SevAddress
        // preference.
        ClockSync.syncWith(this.owner.owner.installer.mainWindow,
                ConnectionManager.getInstance().getServerAddress(),
                PreferenceStore.getInstance().getValue("SevAddress"));

        //launch LoginAction
        CallableSystemAction action = (CallableSystemAction) SystemAction.get(LoginAction.class);
        // SystemAction.get returns the registered LoginAction instance, and the cast above
        // requires it to be a CallableSystemAction.
        action.performAction();
    }
}
