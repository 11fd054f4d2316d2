/*
 * Action listener for the department form's Cancel button: each action calls the form's
 * confirmAndClose, which asks before disposing.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelActionListener2 implements ActionListener {
	private DepartmentMasterForm form;

	CancelActionListener2(DepartmentMasterForm dmf) {
		this.form = dmf;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		form.confirmAndClose();
	}
}
