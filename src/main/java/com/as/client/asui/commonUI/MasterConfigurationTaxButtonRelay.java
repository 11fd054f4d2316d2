package com.as.client.asui.commonUI;

/**
 * Forwards the master configuration dialog's tax button to its taxButtonActionPerformed handler,
 * which shows the tax menu.
 */
final class MasterConfigurationTaxButtonRelay implements java.awt.event.ActionListener {
	private MasterConfigurationDialog owner;

	MasterConfigurationTaxButtonRelay(MasterConfigurationDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(java.awt.event.ActionEvent evt) {
		// As with the company relay, the event is passed through to the dialog untouched.
		owner.taxButtonActionPerformed(evt);
	}

}
