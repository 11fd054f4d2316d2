package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Stores the date-format option chosen in the flexible report's second key box, used when
 * formatting the group columns' values; the counterpart of KeyOneComboListener.
 */
final class KeyTwoComboListener implements ActionListener {
    private final FlexibleReportDialog owner;

    KeyTwoComboListener(FlexibleReportDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Stores the second key box's index, as comboIndex returns it, in key2ColumnIndex on every
        // action event.
        this.owner.key2ColumnIndex = AccountService.prepare().comboIndex(this.owner.comboKey2);
    }
}
