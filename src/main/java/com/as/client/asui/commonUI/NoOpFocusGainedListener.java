/*
 * Focus listener whose focusGained has an empty body, so gaining focus does nothing; the owner
 * passed in is only stored.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class NoOpFocusGainedListener extends FocusAdapter {

    private ItemTypeStyleTableDialog owner;

    NoOpFocusGainedListener (ItemTypeStyleTableDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e){
        //no operation

    }
}
