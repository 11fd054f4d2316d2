package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * This class listens for focus events and forwards them to the dialog.
 */
final class SecondFieldFocusListener extends FocusAdapter {

    private GlassDimensionsDialog dialog;

    SecondFieldFocusListener(GlassDimensionsDialog adcManualEntryDlg) {
        this.dialog = adcManualEntryDlg;
    }

    @Override
    public final void focusGained(FocusEvent arg0) {

        // Calls the second-field handlers, so each listener must be attached to its matching
        // field.
        dialog.amountFieldFocusGained(arg0);
    }

    @Override
    public final void focusLost(FocusEvent arg0) {

        dialog.amountFieldFocusLost(arg0);
    }
}
