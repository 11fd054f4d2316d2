/*
 * When the component it listens to is clicked, makes the owner's search dialog table focusable,
 * then requests focus for it, marked temporary.
 */
package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClickFocusListener extends MouseAdapter {

    private EditorPanel owner;

    ClickFocusListener(EditorPanel parent) {
        owner = parent;
    }

    @Override
    public void mouseClicked(MouseEvent evt) {
        owner.searchDialog.getTable().setFocusable(true);
        owner.searchDialog.getTable().requestFocus(true);
    }
}
