package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the action to explorer.explorerAction1100 with the event unchanged. It holds the explorer
 * for the listener's lifetime.
 */
final class ExplorerAction1100Listener implements ActionListener {
    private MainExplorerTopComponent explorer;

    ExplorerAction1100Listener(MainExplorerTopComponent explorer) {
        this.explorer = explorer;
    }

                                        @Override
                                        public final void actionPerformed(final ActionEvent ae) {
                                          explorer.newAgentActionPerformed(ae);
                                        }
                                    }
