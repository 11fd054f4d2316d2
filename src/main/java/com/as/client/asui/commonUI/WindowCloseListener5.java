package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards the close box of the personal information dialog to its formWindowClosing handler.
 */
final class WindowCloseListener5 extends WindowAdapter {
    private final PersonalInformationDialog owner;

    WindowCloseListener5(PersonalInformationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        // Called before the window closes; whether it then closes depends on the dialog's close
        // operation.
        this.owner.formWindowClosing(e);
    }
}
