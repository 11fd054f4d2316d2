/*
 * Focus listener that sends focus-gained events to handleFocusGained1800 and focus-lost events to
 * handleFocusLost1900 on the owning AsuiEditorPanel; note the two handler numbers differ.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

@SuppressWarnings("serial")
final class FormFocusAdapter1800 extends FocusAdapter{
    private AsuiEditorPanel owner;

		FormFocusAdapter1800(AsuiEditorPanel owner) {
            this.owner = owner;
        }

		@Override
		public final void focusGained(FocusEvent fe) {
            owner.handleFocusGained1800(fe);
        }
		@Override
		public final void focusLost(FocusEvent fe) {
            owner.handleFocusLost1900(fe);
        }
}
