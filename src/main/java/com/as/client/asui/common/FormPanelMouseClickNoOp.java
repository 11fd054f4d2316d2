/*
 * Mouse listener for a FormPanel whose mouseClicked does nothing; its owner is never read.
 */
package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class FormPanelMouseClickNoOp
extends MouseAdapter {
    private FormPanel owner;

    FormPanelMouseClickNoOp(FormPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
    }
}
