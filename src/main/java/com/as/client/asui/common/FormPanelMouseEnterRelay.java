/*
 * Forwards each mouse-entered event, with the owning FormPanel, to FormPanel.access$2400; other
 * mouse events keep MouseAdapter's empty defaults.
 */
package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class FormPanelMouseEnterRelay
extends MouseAdapter {
    private FormPanel owner;

    FormPanelMouseEnterRelay(FormPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseEntered(MouseEvent event) {
        FormPanel.access$2400(this.owner, event);
    }
}
