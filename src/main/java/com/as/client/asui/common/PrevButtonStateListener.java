/*
 * Passes each state change of the previous button, such as rollover, to
 * TreeSearchPanel.styleButton, which restyles the button that fired it.
 */
package com.as.client.asui.common;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class PrevButtonStateListener implements ChangeListener {
    private TreeSearchPanel owner;
PrevButtonStateListener(TreeSearchPanel owner) {
        this.owner = owner;
    }
    @Override
    public final void stateChanged(ChangeEvent evt) {
        TreeSearchPanel.styleButton(evt);
    }
}
