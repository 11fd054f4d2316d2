/*
 * Hides the toolbar registered as Reports in the default ToolbarPool when run.
 */
package com.as.client.asui;

import org.openide.awt.Toolbar;
import org.openide.awt.ToolbarPool;

final class ReportsToolbarHider implements Runnable {
    ReportsToolbarHider(Installer installer) {
    }

    @Override
    public final void run() {
        Toolbar tb = ToolbarPool.getDefault().findToolbar("Reports");
        tb.setVisible(false);
    }
}
