package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the whole text of the item type/style dialog's minimum order quantity field when it
 * gains focus, as the dialog's rate fields do.
 */
final class MoqFocusListener extends FocusAdapter {
    private final ItemTypeStyleTableDialog owner;

    MoqFocusListener(ItemTypeStyleTableDialog owner) {
        this.owner = owner;
    }

    @Override
    public void focusGained(FocusEvent e) {
        // With the text selected, typing a new quantity overwrites the old one instead of being
        // inserted.
        this.owner.getMoqField().selectAll();
    }
}
