/*
 * Shows the system messages window. It docks the window into the "output" window mode when that
 * mode exists, opens it only if it is not already open, and activates it in either case.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AdcSystemMessagesTopComponent;

import org.openide.windows.Mode;
import org.openide.windows.WindowManager;

final class SystemMessagesOpenTask implements Runnable {

    SystemMessagesOpenTask(SystemMessagesAction action) {
    }

    @Override
    public final void run() {
        final AdcSystemMessagesTopComponent win = AdcSystemMessagesTopComponent.findInstance();
        Mode mode = WindowManager.getDefault().findMode("output");

        if (mode != null) {
            mode.dockInto(win);
        }

        if (true != win.isOpened()) {
            win.open();
        }
        win.requestActive();
    }
}
