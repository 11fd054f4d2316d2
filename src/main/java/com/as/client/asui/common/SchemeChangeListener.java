/*
 * In Scheme mode, looks up the selected text in the scheme map and fills the description field
 * with the scheme's free and required quantities, rounded to the dialog's decimal places, followed
 * by its description.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import com.as.common.messages.SchemeRecord;

final class SchemeChangeListener implements ActionListener {

    private SchemeDialog dialog;

    SchemeChangeListener(SchemeDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent evt) {
        if (dialog.action.trim().equals("Scheme")) {
            SchemeRecord scheme = (SchemeRecord) dialog.context.getSchemeMap().
                    get(this.dialog.schemeList.getSelectedText().trim());
            // An unknown selection leaves the description field as it was.
            if (scheme != null) {
                BigDecimal free = dialog.calculator.roundTo(
                        dialog.decimalPlaces, scheme.getFreeQty());
                BigDecimal required = dialog.calculator.roundTo(
                        dialog.decimalPlaces, scheme.getRequiredQty());
                String description = free + " free on " + required + " @ " + scheme.getDescription();
                this.dialog.descriptionField.setText(description);
            }
        }
    }
}
