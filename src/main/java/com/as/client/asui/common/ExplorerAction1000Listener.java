/*
 * Binds one explorer action to Swing. The listener holds the explorer given at construction and
 * passes each action event to it with no filtering, so that explorer must exist before the
 * listener is registered.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to MainExplorerTopComponent's newProcessActionPerformed handler.
 */
final class ExplorerAction1000Listener implements ActionListener {
    private MainExplorerTopComponent explorer;

    ExplorerAction1000Listener(MainExplorerTopComponent explorer) {
        this.explorer = explorer;
    }

                                        @Override
                                        public final void actionPerformed(final ActionEvent ae) {
                                          explorer.newProcessActionPerformed(ae);
                                        }
                                    }
