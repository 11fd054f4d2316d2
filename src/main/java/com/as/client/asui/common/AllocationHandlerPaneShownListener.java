/*
 * Sends component-shown events unchanged to the owning AllocationHandler's
 * jLayeredPane1_componentShown. Hide, move and resize fall through to ComponentAdapter's empty
 * defaults, so they start nothing here.
 */
package com.as.client.asui.common;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class AllocationHandlerPaneShownListener extends ComponentAdapter {

    //Instance Variables.
    private AllocationHandler owner;

    AllocationHandlerPaneShownListener(AllocationHandler owner) {

        this.owner = owner;
    }

    @Override
    public final void componentShown(ComponentEvent e) {

        owner.jLayeredPane1_componentShown(e);
    }
}
