/*
 * Forwards only focus-lost events, to the owning AsuiEditorPanel's handleFocusLost3800; focus
 * gained keeps FocusAdapter's empty default.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

@SuppressWarnings("serial")
final class FormFocusLostAdapter3800 extends FocusAdapter{
    private AsuiEditorPanel owner;

		FormFocusLostAdapter3800(AsuiEditorPanel owner) {
            this.owner = owner;
        }

		@Override
		public final void focusLost(FocusEvent fe) {
            owner.handleFocusLost3800(fe);
        }
}
