/*
 * Keeps a reference to its ActionPanel but does nothing when an action arrives, so registering it
 * has no effect.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EmptyActionListenerA implements ActionListener {
	   private ActionPanel owner;

	   EmptyActionListenerA(ActionPanel panel) {
	      this.owner = panel;
	   }

	   public final void actionPerformed(ActionEvent event) {
	   }
	}
