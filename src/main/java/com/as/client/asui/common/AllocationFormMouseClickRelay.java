/*
 * On each mouse click, makes the owning AllocationForm's entryField editor focusable and then asks
 * for focus on it.
 */
package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class AllocationFormMouseClickRelay
extends MouseAdapter {
    private AllocationForm owner;

    AllocationFormMouseClickRelay(AllocationForm allocationForm) {
        this.owner = allocationForm;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseEvent) {
        // Focusability is set before the request because Swing refuses focus requests for a
        // component that is not focusable.
        this.owner.entryField.getEditor().setFocusable(true);
        this.owner.entryField.getEditor().requestFocus(true);
    }
}
