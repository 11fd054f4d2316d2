/*
 * Once its window has closed, calls the static EsiPfDialog.access$000 with null; the constructor
 * ignores the dialog it receives.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class FormWindowClosedListenerB extends WindowAdapter {
	FormWindowClosedListenerB(EsiPfDialog dialog) {
	}

	@Override
	public final void windowClosed(WindowEvent e) {
		EsiPfDialog.access$000(null);
	}
}
