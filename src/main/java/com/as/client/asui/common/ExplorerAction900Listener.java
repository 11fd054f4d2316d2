package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the action to explorer.explorerAction900 with the event unchanged. It holds the explorer
 * for the listener's lifetime.
 */
final class ExplorerAction900Listener implements ActionListener {

    private MainExplorerTopComponent explorer;

    ExplorerAction900Listener(MainExplorerTopComponent explorer) {
        this.explorer = explorer;
    }

                                        @Override
                                        public final void actionPerformed(final ActionEvent ae) {
                                          explorer.newJobActionPerformed(ae);
                                        }
                                    }
