/*
 * Moves focus to the owning dialog's cancel button, then runs that dialog's cancel handler with
 * the same event.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelKeyAction2 implements ActionListener {

private ManualTableEntryDialog owner;

CancelKeyAction2(ManualTableEntryDialog owner) {
this.owner = owner;
}

public final void actionPerformed(ActionEvent e) {
owner.cancelButton.requestFocusInWindow();
owner.cancelButtonActionPerformed(e);
}
}
