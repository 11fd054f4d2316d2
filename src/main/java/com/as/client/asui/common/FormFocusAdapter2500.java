/*
 * Focus listener that sends focus-gained events to handleFocusGained2500 and focus-lost events to
 * handleFocusLost2600 on the owning AsuiEditorPanel; note the two handler numbers differ.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

@SuppressWarnings("serial")
final class FormFocusAdapter2500 extends FocusAdapter {
    private AsuiEditorPanel owner;

		FormFocusAdapter2500(AsuiEditorPanel owner) {
            this.owner = owner;
        }

		@Override
		public final void focusGained(FocusEvent fe) {
            owner.handleFocusGained2500(fe);
        }
		@Override
		public final void focusLost(FocusEvent fe) {
            owner.handleFocusLost2600(fe);
        }
}
