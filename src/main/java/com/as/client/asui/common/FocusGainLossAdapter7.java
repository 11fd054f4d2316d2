/*
 * Focus listener that routes focus gains to InputFieldPanel.handleFocusGained1000 and focus losses
 * to InputFieldPanel.handleFocusLost1100, passing the bound panel and the event to each static
 * method.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusGainLossAdapter7 extends FocusAdapter{
    private InputFieldPanel inputFieldPanel;
    FocusGainLossAdapter7(InputFieldPanel aThis) {
        this.inputFieldPanel = aThis;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        InputFieldPanel.handleFocusGained1000(inputFieldPanel, e);
    }

    @Override
    public final void focusLost(FocusEvent e) {
        InputFieldPanel.handleFocusLost1100(inputFieldPanel, e);
    }
}
