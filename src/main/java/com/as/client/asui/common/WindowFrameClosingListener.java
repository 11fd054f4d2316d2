package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards window-closing events to ResetPasswordDialog's close handler, which asks before closing.
 */
final class WindowFrameClosingListener extends WindowAdapter {

    private ResetPasswordDialog target;

    WindowFrameClosingListener(ResetPasswordDialog target) {
        this.target = target;
    }

    @Override
    public final void windowClosing(WindowEvent evt) {
        target.confirmClose();
    }
};
