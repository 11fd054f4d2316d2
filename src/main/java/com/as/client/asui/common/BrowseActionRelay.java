/*
 * Forwards every action event, unchanged, to the stored handler's handleBrowse method, so the
 * handler decides what a browse action does.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BrowseActionRelay implements ActionListener {
    private AllocationHandler owner;

    BrowseActionRelay(AllocationHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        this.owner.handleBrowse(event);
    }
}
