/*
 * Window listener that forwards each window-closing event unchanged to formWindowClosing on the
 * owning ItemTypeStyleTableDialog, holding only that owner.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowClosingRelay extends WindowAdapter {

    private ItemTypeStyleTableDialog owner;

    WindowClosingRelay (ItemTypeStyleTableDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void windowClosing(WindowEvent evt){
        this.owner.formWindowClosing(evt);
    }
}
