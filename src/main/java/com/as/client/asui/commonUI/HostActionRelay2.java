package com.as.client.asui.commonUI;

/**
 * Forwards action events to the owning configuration dialog's chart type change handler.
 */
final class HostActionRelay2 implements java.awt.event.ActionListener {
	private MasterConfigurationDialog owner;

	HostActionRelay2(MasterConfigurationDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(java.awt.event.ActionEvent evt) {
		owner.companyButtonActionPerformed(evt);
	}

}
