/*
 * When the RenameDialog description field loses focus, calls onDescriptionFocusLost on the
 * dialog's callback, read at event time.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class DescriptionFocusListener extends FocusAdapter {

    private RenameDialog dialog;

    DescriptionFocusListener(RenameDialog adcManualEntryDlg) {
        this.dialog = adcManualEntryDlg;
    }

    @Override
    public final void focusLost(FocusEvent e) {

        this.dialog.callback.onDescriptionFocusLost();

    }
}
