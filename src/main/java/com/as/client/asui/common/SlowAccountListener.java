/*
 * Listener that passes each action event unchanged to the AllocateFlagDialog given at
 * construction; that dialog must not be null when an event arrives.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to AllocateFlagDialog's flagListActionPerformed handler.
 */
final class SlowAccountListener implements ActionListener {

    private AllocateFlagDialog tf;

    SlowAccountListener(AllocateFlagDialog tf) {
        this.tf = tf;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        tf.flagListActionPerformed(e);
    }
}
