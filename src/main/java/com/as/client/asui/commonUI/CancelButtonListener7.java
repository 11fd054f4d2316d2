/*
 * Asks for confirmation before closing the flag dialog; only a result of 0 unregisters the dialog
 * from its table and disposes it, otherwise nothing changes.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelButtonListener7 implements ActionListener {

private FlagCreationDialog dialog;

CancelButtonListener7(FlagCreationDialog dialog) {
this.dialog = dialog;
}

public final void actionPerformed(ActionEvent ae) {

int result = MessageDialogs.askConfirmation(
dialog.getParent(), "Do you want to close this form", "Cancel");

if (result == 0) {
dialog.flagTable.removeReportInfo(dialog);
dialog.dispose();
}
}
}
