package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the action to explorer.explorerAction1000 with the event unchanged. It holds the explorer
 * for the listener's lifetime.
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
