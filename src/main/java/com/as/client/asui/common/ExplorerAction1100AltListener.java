package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Also routes to explorerAction1100, the same target as ExplorerAction1100Listener, so two sources
 * can trigger one handler.
 */
final class ExplorerAction1100AltListener implements ActionListener {
    private MainExplorerTopComponent explorer;

    ExplorerAction1100AltListener(MainExplorerTopComponent explorer) {
        this.explorer = explorer;
    }

                                        @Override
                                        public final void actionPerformed(final ActionEvent ae) {
                                          explorer.newAgentActionPerformed(ae);
                                        }
                                    }
