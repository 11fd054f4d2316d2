/*
 * Component listener for a FormPanel whose componentShown does nothing, so showing the component
 * triggers no work here.
 */
package com.as.client.asui.common;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class FormPanelComponentShownNoOp
extends ComponentAdapter {
    private FormPanel owner;

    FormPanelComponentShownNoOp(FormPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void componentShown(ComponentEvent componentEvent) {
    }
}
