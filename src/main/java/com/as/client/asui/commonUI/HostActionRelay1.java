package com.as.client.asui.commonUI;

/**
 * Forwards the master configuration dialog's tax button to its taxButtonActionPerformed handler,
 * which shows the tax menu.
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
