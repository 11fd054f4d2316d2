/*
 * Takes item state changes for an AllocationHandler and does nothing with them, because
 * itemStateChanged has an empty body. Other listeners on the same source are unaffected.
 */
package com.as.client.asui.common;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class AllocationHandlerNoOpItemListener implements ItemListener {

    //Instance Variables.
    private AllocationHandler owner;

    AllocationHandlerNoOpItemListener(AllocationHandler owner) {

        this.owner = owner;
    }

    @Override
    public final void itemStateChanged(ItemEvent e) {
    }
}
