/*
 * Window adapter whose only override is windowClosing. All other window events fall through to
 * WindowAdapter's empty default methods.
 */
package com.as.client.asui.commonUI;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/* Forwards the window-closing event to the dialog.
 *
 */
final class StatusDialogWindowListener extends WindowAdapter {
	private StatusDialog owner;
    StatusDialogWindowListener(StatusDialog o){
    	owner = o;
    }
    @Override
    public final void windowClosing(WindowEvent e) {
        owner.formWindowClosing(e);
    }
}
