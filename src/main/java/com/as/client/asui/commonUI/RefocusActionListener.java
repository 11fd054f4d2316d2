package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;

/**
 * Focuses Submit before running its action, so a focusLost on the edited field runs first.
 */
final class RefocusActionListener implements java.awt.event.ActionListener {
	private ManualTableEntryDialog owner;

	RefocusActionListener(ManualTableEntryDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		owner.submitButton.requestFocusInWindow();
		// The focus change is queued, so the submit runs after it.
		javax.swing.SwingUtilities.invokeLater(() -> owner.submitButtonActionPerformed(arg0));
	}
}
