/*
 * Shows the main explorer window. It docks the window into the "explorer" window mode when that
 * mode exists and otherwise leaves its placement unchanged, then opens it and gives it focus.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.MainExplorerTopComponent;

import org.openide.windows.Mode;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

final class ExplorerOpenTask implements Runnable {

    ExplorerOpenTask(MainExplorerAction action) {
    }

    @Override
    public final void run() {
        final TopComponent win = MainExplorerTopComponent.findInstance();
        Mode mode = WindowManager.getDefault().findMode("explorer");

        if (mode != null) {
            mode.dockInto(win);
        }
        win.open();
        win.requestActive();
    }
}
