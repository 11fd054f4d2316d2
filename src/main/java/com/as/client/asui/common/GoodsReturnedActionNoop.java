/*
 * Receives action events on behalf of a GoodsReturnedDialog and does nothing with them, since its
 * actionPerformed body is empty.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GoodsReturnedActionNoop implements ActionListener {
    private GoodsReturnedDialog owner;

    GoodsReturnedActionNoop(GoodsReturnedDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}
