package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus changes of the goods-returned dialog's rate field to its rateFieldFocusGained
 * and rateFieldFocusLost handlers.
 */
final class RateFocusListener extends FocusAdapter {
    /**
     * The dialog receives every focus event of the rate field unchanged, both when gaining and
     * losing focus.
     */
    private final GoodsReturnedDialog owner;

    RateFocusListener(GoodsReturnedDialog owner) {
        this.owner = owner;
    }

    @Override
    public void focusGained(FocusEvent e) {
        this.owner.rateFieldFocusGained(e);
    }

    @Override
    public void focusLost(FocusEvent e) {
        this.owner.rateFieldFocusLost(e);
    }
}
