/*
 * Sends mouse-entered events unchanged to the owning AllocationHandler's jTable1_mouseEntered.
 * Every other mouse callback falls through to MouseAdapter's empty defaults, so clicks start
 * nothing here.
 */
package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class AllocationHandlerTableMouseListener extends MouseAdapter {

    //Instance Variables.
    private AllocationHandler owner;

    AllocationHandlerTableMouseListener(AllocationHandler owner) {

        this.owner = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent e) {

        owner.jTable1_mouseEntered(e);
    }
}
