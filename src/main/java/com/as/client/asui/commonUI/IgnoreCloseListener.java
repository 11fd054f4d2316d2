/*
 * Window listener that takes no action when the user asks to close a window.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class IgnoreCloseListener extends WindowAdapter{
    /**
     * The dialog argument is neither stored nor used.
     */
    IgnoreCloseListener(WorkerMasterDialog wda){ }
    @Override public final void windowClosing(WindowEvent we){ }
 }
