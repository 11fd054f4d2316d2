package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus changes of the glass dimensions dialog's amount field to its
 * amountFieldFocusGained and amountFieldFocusLost handlers.
 */
final class AmountFocusListener extends FocusAdapter {
    /**
     * The dialog that receives both focus events; set once and never replaced.
     */
    private final GlassDimensionsDialog owner;

    AmountFocusListener(GlassDimensionsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void focusGained(FocusEvent e) {
        this.owner.amountFieldFocusGained(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        this.owner.amountFieldFocusLost(e);
    }
}
