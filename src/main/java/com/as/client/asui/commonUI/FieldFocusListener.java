package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * This class listens for focus events and forwards them to the dialog.
 */
final class FieldFocusListener extends FocusAdapter {

    private GlassDimensionsDialog dialog;

    FieldFocusListener(GlassDimensionsDialog adcManualEntryDlg) {
        this.dialog = adcManualEntryDlg;
    }

    @Override
    public final void focusGained(FocusEvent arg0) {

        // Both focus events go to the dialog's first-field handlers; SecondFieldFocusListener
        // routes to the second-field handlers.
        dialog.focusGained(arg0);
    }

    @Override
    public final void focusLost(FocusEvent e) {

        dialog.focusLost(e);
    }
}
