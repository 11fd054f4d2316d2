/*
 * Focus listener that sends focus-gained events to handleFocusGained2200 and focus-lost events to
 * handleFocusLost2300 on the owning AsuiEditorPanel; note the two handler numbers differ.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

@SuppressWarnings("serial")
final class FormFocusAdapter2200 extends FocusAdapter{
    private AsuiEditorPanel owner;

		FormFocusAdapter2200(AsuiEditorPanel owner) {
            this.owner = owner;
        }

		@Override
		public final void focusGained(FocusEvent fe) {
            owner.handleFocusGained2200(fe);
        }
		@Override
		public final void focusLost(FocusEvent fe) {
            owner.handleFocusLost2300(fe);
        }
}
