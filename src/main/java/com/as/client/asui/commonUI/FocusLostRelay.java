/*
 * Focus listener that passes each focus-lost event to customerAddressFocusLost on the owning
 * ItemTypeStyleTableDialog; gaining focus keeps the adapter's empty default.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusLostRelay extends FocusAdapter {

    private ItemTypeStyleTableDialog owner;

    FocusLostRelay (ItemTypeStyleTableDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void focusLost(FocusEvent e){
        this.owner.customerAddressFocusLost(e);
    }
}
