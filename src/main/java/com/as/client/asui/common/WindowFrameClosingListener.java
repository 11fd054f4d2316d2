package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards window-closing events to ResetPasswordDialog's static handler, so the dialog can act
 * when it is closed.
 */
final class WindowFrameClosingListener extends WindowAdapter {

    private ResetPasswordDialog target;

    WindowFrameClosingListener(ResetPasswordDialog target) {
        this.target = target;
    }

    @Override
    public final void windowClosing(WindowEvent evt) {
        ResetPasswordDialog.handleWindowClosing(target,evt);
    }
};
