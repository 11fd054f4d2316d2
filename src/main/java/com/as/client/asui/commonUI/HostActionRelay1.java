package com.as.client.asui.commonUI;

/**
 * Forwards action events to the owning configuration dialog so the handler logic stays on the
 * dialog.
 */
final class HostActionRelay1 implements java.awt.event.ActionListener {
	private MasterConfigurationDialog owner;

	HostActionRelay1(MasterConfigurationDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(java.awt.event.ActionEvent evt) {
		owner.taxButtonActionPerformed(evt);
	}

}
