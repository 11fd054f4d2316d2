/*
 * Reacts to the window's close box by disposing the dialog and then calling onClose, without the
 * confirmation that the close button asks for.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseAdapter2 extends WindowAdapter {

    private DayBookDialog owner;

    WindowCloseAdapter2(DayBookDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void windowClosing(WindowEvent windowEvent) {
        owner.dispose();
        owner.callback.onClose();
    }
}
