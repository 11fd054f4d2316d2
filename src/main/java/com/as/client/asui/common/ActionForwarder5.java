package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to CellReader through access$500.
 */
final class ActionForwarder5 implements ActionListener {

    private CellReader inner;

    ActionForwarder5(final CellReader cellReader) {
        this.inner = cellReader;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        CellReader.access$500(this.inner, event);
    }

}
