package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to CellReader through access$400.
 */
final class ActionForwarder42 implements ActionListener {

    private CellReader inner;

    ActionForwarder42(final CellReader cellReader) {
        this.inner = cellReader;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        CellReader.access$400(this.inner, event);
    }

}
