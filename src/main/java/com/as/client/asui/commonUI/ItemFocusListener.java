/*
 * Routes focus events from a field of the glass dimensions dialog. Focus gain goes to its
 * lengthAFieldFocusGained handler, and focus loss triggers its recalculate method.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ItemFocusListener extends FocusAdapter {

    private GlassDimensionsDialog owner;

    ItemFocusListener(GlassDimensionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent fe) {
        owner.lengthAFieldFocusGained(fe);
    }

    @Override
    public final void focusLost(FocusEvent fe) {
        owner.recalculate();
    }
}
