/*
 * Focus listener that InformationDialog attaches to its name field, overriding both the
 * focus-gained and focus-lost callbacks of FocusAdapter.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class NameFocusListener extends FocusAdapter {
	private InformationDialog dialog;

	NameFocusListener(InformationDialog dialog) {
		this.dialog = dialog;
	}
		 final public void focusGained(FocusEvent e) {
		     
	    }
		 final public void focusLost(FocusEvent e) {
			 
	    }
}
