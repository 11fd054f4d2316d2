/*
 * Focus listener that sends focus-gained events to handleFocusGained2700 and focus-lost events to
 * handleFocusLost2800 on the owning AsuiEditorPanel; note the two handler numbers differ.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

@SuppressWarnings("serial")
final class FormFocusAdapter2700 extends FocusAdapter{
    private AsuiEditorPanel owner;

		FormFocusAdapter2700(AsuiEditorPanel owner) {
            this.owner = owner;
        }

		@Override
		public final void focusGained(FocusEvent fe) {
            owner.handleFocusGained2700(fe);
        }
		@Override
		public final void focusLost(FocusEvent fe) {
            owner.handleFocusLost2800(fe);
        }
}
