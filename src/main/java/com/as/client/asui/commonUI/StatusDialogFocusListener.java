/*
 * Focus adapter that holds a StatusDialog. Both focusGained and focusLost are overridden with
 * empty bodies, so events reaching it have no effect.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/* Focus changes need no handling.
 */
final class StatusDialogFocusListener extends FocusAdapter {
	private StatusDialog owner;
    StatusDialogFocusListener(StatusDialog o){
    	owner = o;
    }

    @Override
    public final void focusGained(FocusEvent e) {
    }

    @Override
    public final void focusLost(FocusEvent e) {
    }

}
