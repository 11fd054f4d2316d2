/*
 * Passes each action event unchanged to the owning GeneralPanel's
 * jComboBoxDiscountActionPerformed, which does all of the handling for it.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GeneralDiscountComboListener implements ActionListener {
    private GeneralPanel owner;

    GeneralDiscountComboListener(final GeneralPanel panel) {
        this.owner = panel;
    }

    public final void actionPerformed(final ActionEvent evt) {

        owner.jComboBoxDiscountActionPerformed(evt);
    }
}
