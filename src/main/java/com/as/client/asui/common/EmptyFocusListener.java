/*
 * Holds its ActionPanel yet ignores both focus gained and focus lost, so focus changes on the
 * component it is attached to trigger nothing.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class EmptyFocusListener extends FocusAdapter {
	   private ActionPanel owner;

	   EmptyFocusListener(ActionPanel panel) {
	      this.owner = panel;
	   }

	   public final void focusGained(FocusEvent event) {
	   }

	   public final void focusLost(FocusEvent event) {
	   }
	}
