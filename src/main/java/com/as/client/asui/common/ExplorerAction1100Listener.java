/*
 * Connects a Swing action source to the explorer's new-agent handling. The explorer reference is
 * fixed at construction, and every event is forwarded as received, with no filtering or state of
 * its own.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to MainExplorerTopComponent's newAgentActionPerformed handler.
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
