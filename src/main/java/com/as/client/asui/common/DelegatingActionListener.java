/*
 * Adapts an ActionHandler to Swing's ActionListener: every action event is handed, unchanged, to
 * the handler stored at construction.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.interfaces.ActionHandler;

final class DelegatingActionListener implements ActionListener {

    private  ActionHandler delegate;

    DelegatingActionListener(final ActionOwner shortcutBinder, final ActionHandler actionHandler) {
         delegate =actionHandler;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae) {
        delegate.handle(ae);
    }

}
