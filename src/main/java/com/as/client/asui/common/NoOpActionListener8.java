package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener on the book selector. Selecting a book triggers no action.
 */
final class NoOpActionListener8 implements ActionListener {
    private OfflineWorkingDialog dialog;
    NoOpActionListener8(OfflineWorkingDialog o){
        dialog=o;
    }

@Override
    public final void actionPerformed(final ActionEvent actionEvent ){
}
}
