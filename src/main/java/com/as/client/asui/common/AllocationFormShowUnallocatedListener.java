/*
 * Turns item state changes, both selection and deselection, into calls on the owning
 * AllocationForm. Each event goes unchanged to showUnallocatedItem_itemStateChanged on the owner
 * set at construction.
 */
package com.as.client.asui.common;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class AllocationFormShowUnallocatedListener implements ItemListener {

    //Instance Variables.
    private AllocationForm owner;

    AllocationFormShowUnallocatedListener(AllocationForm owner) {

        this.owner = owner;
    }

    @Override
    public final void itemStateChanged(ItemEvent e) {

        owner.showUnallocatedItem_itemStateChanged(e);
    }
}
