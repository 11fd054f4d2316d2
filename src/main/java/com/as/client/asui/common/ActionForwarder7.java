package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to CellReader through access$700.
 */
final class ActionForwarder7 implements ActionListener {

    private CellReader inner;

    ActionForwarder7(final CellReader cellReader) {
        this.inner = cellReader;
    }

    @Override
    public final void actionPerformed(final ActionEvent event) {
        CellReader.access$700(this.inner, event);
    }

}
