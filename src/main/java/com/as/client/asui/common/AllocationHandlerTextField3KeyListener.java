/*
 * Sends key-typed events unchanged to the owning AllocationHandler's jTextField3_keyTyped. Key
 * press and release fall through to KeyAdapter's empty defaults.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class AllocationHandlerTextField3KeyListener extends KeyAdapter {

    //Instance Variables.
    private AllocationHandler owner;

    AllocationHandlerTextField3KeyListener(AllocationHandler owner) {

        this.owner = owner;
    }

    @Override
    public final void keyTyped(KeyEvent e) {

        owner.jTextField3_keyTyped(e);
    }
}
