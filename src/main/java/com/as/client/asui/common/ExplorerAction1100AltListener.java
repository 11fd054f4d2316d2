package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the agent group popup's New > Agent item to the explorer's newAgentActionPerformed
 * handler, the same target as ExplorerAction1100Listener.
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
