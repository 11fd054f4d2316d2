package com.as.client.asui.commonUI;

/**
 * Forwards the master configuration dialog's company button to its companyButtonActionPerformed
 * handler, which shows the company menu.
 */
final class MasterConfigurationCompanyButtonRelay implements java.awt.event.ActionListener {
	private MasterConfigurationDialog owner;

	MasterConfigurationCompanyButtonRelay(MasterConfigurationDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(java.awt.event.ActionEvent evt) {
		// The click event goes to the dialog unchanged; showing the menu is left entirely to the
		// dialog.
		owner.companyButtonActionPerformed(evt);
	}

}
