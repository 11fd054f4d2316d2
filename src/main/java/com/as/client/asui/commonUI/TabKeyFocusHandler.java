/*
 * Key listener that moves focus on Tab: to tranTypeField's input field while that field is
 * enabled, otherwise to the owning dialog's add button.
 */
package com.as.client.asui.commonUI;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TabKeyFocusHandler extends KeyAdapter {

    private ItemTypeStyleTableDialog owner;

    TabKeyFocusHandler (ItemTypeStyleTableDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void keyPressed(KeyEvent e){
        // The key character is compared with VK_TAB, whose value equals the tab character '\t'.
        if (e.getKeyChar() == KeyEvent.VK_TAB) {
            if (this.owner.tranTypeField.inputField.isEnabled()) {
                this.owner.tranTypeField.inputField.requestFocus();
            } else {
                this.owner.addButton.requestFocus();
            }
        }
    }
}
