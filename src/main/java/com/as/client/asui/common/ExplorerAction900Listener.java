/*
 * Hooks an action source to the explorer's new-job handling. It keeps only the explorer passed in
 * at construction and forwards each event unchanged, so a null explorer would fail on the first
 * event.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to MainExplorerTopComponent's newJobActionPerformed handler.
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
