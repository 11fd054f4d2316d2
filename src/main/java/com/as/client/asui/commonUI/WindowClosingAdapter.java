/*
 * Handles a title-bar close of SelectorDialog3 by closing the controller and then disposing the
 * dialog, with no confirmation prompt, unlike the Cancel button and Ctrl+W.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowClosingAdapter extends WindowAdapter {

    private SelectorDialog3 dialog;

    WindowClosingAdapter(SelectorDialog3 adialog) {
        dialog = adialog;
    }

    @Override
    public final void windowClosing(WindowEvent e) {
        dialog.controller.close();
        dialog.dispose();
    }
}
