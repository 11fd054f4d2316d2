/*
 * Forwards a Submit button click to the dialog's submit method, which either prints company
 * details or sends the sales man settings, depending on the dialog mode.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitButtonListener4 implements ActionListener {

    private UserSettingSalesManDialog dialog;

    SubmitButtonListener4(final UserSettingSalesManDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent evt) {
        dialog.submit();
    }
}
