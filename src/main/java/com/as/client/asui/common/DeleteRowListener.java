/*
 * Forwards each action event unchanged to the owning AllocationHandler's deleteRow, so the
 * listener holds no logic itself.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteRowListener implements ActionListener {

    private AllocationHandler owner;

    DeleteRowListener(AllocationHandler c) {
        this.owner = c;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        owner.deleteRow(event);
    }
}
