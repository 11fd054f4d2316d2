/*
 * Handles the title-bar close of SelectorDialog4 by disposing it and calling onClose, with no
 * confirmation prompt, unlike Cancel.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class SelectorWindowCloseListener extends WindowAdapter {
	private SelectorDialog4 owner;
	SelectorWindowCloseListener(SelectorDialog4 o) {
		owner = o;
	}
    @Override
    public final void windowClosing(WindowEvent e) {
        owner.dispose();
        owner.listener.onClose();
    }

}
