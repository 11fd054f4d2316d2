/*
 * Listener bound to the flag dialog's delete button; its action handler has an empty body.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteButtonListener2 implements ActionListener {

private FlagCreationDialog dialog;

DeleteButtonListener2(FlagCreationDialog dialog) {
this.dialog = dialog;
}

public final void actionPerformed(ActionEvent ae) {
}
}
