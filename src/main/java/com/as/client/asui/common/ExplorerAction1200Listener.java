package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the action to explorer.explorerAction1200 with the event unchanged. It holds the explorer
 * for the listener's lifetime.
 */
final class ExplorerAction1200Listener implements ActionListener {
    private MainExplorerTopComponent explorer;

    ExplorerAction1200Listener(MainExplorerTopComponent explorer) {
        this.explorer = explorer;
    }

                                        @Override
                                        public final void actionPerformed(final ActionEvent ae) {
                                          explorer.newAgentGroupActionPerformed(ae);
                                        }
                                    }
