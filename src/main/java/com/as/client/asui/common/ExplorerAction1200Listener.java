/*
 * Bridges an action source to the explorer's new-agent-group handling. The one stored explorer
 * receives each event exactly as Swing delivered it, so its source and command string stay
 * available to the handler.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to MainExplorerTopComponent's newAgentGroupActionPerformed handler.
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
