/*
 * NetBeans module lifecycle hook. On restore it schedules main-window setup on the Swing event
 * thread and queues a toolbar task for when the window system is ready. On closing it returns true
 * to allow exit, asking for confirmation only while connected; AppContext shutdown runs before
 * every allowed exit.
 */
package com.as.client.asui;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.MessageDialogs;
import com.as.conn.ConnectionState;

import java.awt.Frame;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.openide.modules.ModuleInstall;
import org.openide.windows.WindowManager;

public class Installer extends ModuleInstall {

    Frame mainWindow;

    @Override
    public void restored() {
        super.restored();
        System.out.println("Loading ASUI ............");
        SwingUtilities.invokeLater(new MainWindowInstaller(this));
        WindowManager.getDefault().invokeWhenUIReady(new ReportsToolbarHider(this));
    }

    @Override
    public boolean closing() {
        // Refusing the confirmation returns false and skips shutdown, so the application stays
        // open.
        if (ConnectionState.getInstance().isConnected()) {
            int answer = MessageDialogs.askConfirmation(mainWindow, "Do you want to close the application ", "Exit");
            if (answer == JOptionPane.YES_OPTION) {
                AppContext.getInstance().shutdown();
                return true;
            } else {
                return false;
            }
        }else{
        AppContext.getInstance().shutdown();
        return true;
        }
    }
}
