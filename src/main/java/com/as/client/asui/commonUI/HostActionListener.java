package com.as.client.asui.commonUI;

/**
 * Forwards the manual table entry dialog's Submit button to its submitButtonActionPerformed
 * handler.
 */
final class HostActionListener implements java.awt.event.ActionListener {
	private ManualTableEntryDialog owner;

	HostActionListener(ManualTableEntryDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(java.awt.event.ActionEvent evt) {
		owner.submitButtonActionPerformed(evt);
	}

}
