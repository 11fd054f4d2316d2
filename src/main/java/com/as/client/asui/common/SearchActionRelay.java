/*
 * Forwards every action event, unchanged, to the stored handler's handleSearch method, so the
 * handler decides what a search action does.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SearchActionRelay implements ActionListener {
    private AllocationHandler owner;

    SearchActionRelay(AllocationHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        this.owner.handleSearch(event);
    }
}
