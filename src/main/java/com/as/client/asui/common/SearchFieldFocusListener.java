/*
 * When the search field gains focus and the application context has no active message, focus moves
 * straight on to the tree; otherwise the field keeps it.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import com.as.common.messages.ActiveMessage;

final class SearchFieldFocusListener extends FocusAdapter {
    private TreeSearchPanel owner;

    SearchFieldFocusListener(TreeSearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent arg0) {
        ActiveMessage msg = AppContext.getInstance().getActiveMessage();
        if (msg == null) {
            owner.tree.requestFocus();
        }
    }
}
