/*
 * Focus listener for a GlassDimensionsDialog that sends focus gained to rateFieldFocusGained and
 * focus lost to rateFieldFocusLost, passing each event through unchanged.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusRelayBg extends FocusAdapter {

    private GlassDimensionsDialog owner;

    FocusRelayBg (GlassDimensionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void focusGained(FocusEvent e){
        this.owner.rateFieldFocusGained(e);
    }

    @Override
    public final void focusLost(FocusEvent e){
        this.owner.rateFieldFocusLost(e);
    }
}
