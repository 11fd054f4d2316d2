/*
 * After the window it listens to has closed, calls the static EsiPfDialog.access$000 with null;
 * the dialog given to the constructor is not kept.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class FormWindowClosedListenerA extends WindowAdapter {
	FormWindowClosedListenerA(EsiPfDialog dialog) {
	}

	@Override
	public final void windowClosed(WindowEvent e) {
		EsiPfDialog.access$000(null);
	}
}
