package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Selection listener of the period dialog's font size list; the size is read on submit.
 */
final class PeriodDialogActionIgnorer implements ActionListener {

    /**
     * The owner is not stored, so choosing a size triggers nothing until submit.
     */
    PeriodDialogActionIgnorer(PeriodSelectionDialog owner) {
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }
}
