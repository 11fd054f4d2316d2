/*
 * The order detail dialog attaches this action listener to its notes field. Its handler is empty,
 * so pressing Enter in that field triggers nothing here.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action Listener of notes field.
 */
final class NotesActionListener implements ActionListener {

    private SaleOrderTranDetailDialog owner;

    NotesActionListener(SaleOrderTranDetailDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
    }
}
