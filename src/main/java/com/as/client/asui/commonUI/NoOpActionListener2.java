/*
 * Action listener whose handler has an empty body, so any event it receives does nothing; the
 * owner passed in is only stored.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListener2 implements ActionListener {

    private ItemTypeStyleTableDialog owner;

    NoOpActionListener2 (ItemTypeStyleTableDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e){
        //no operation
    }
}
