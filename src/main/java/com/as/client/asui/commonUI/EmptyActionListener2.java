package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The manual table entry dialog's listener on its default value field; Enter there does nothing.
 */
final class EmptyActionListener2 implements ActionListener {

    /**
     * The owner is accepted but not kept, so no event reaches the dialog.
     */
    EmptyActionListener2(ManualTableEntryDialog owner) {
    }

    @Override
    public void actionPerformed(ActionEvent e) {
    }
}
