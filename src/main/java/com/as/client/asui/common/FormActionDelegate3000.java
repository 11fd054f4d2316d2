/*
 * Action listener that passes each event unchanged to the owning AsuiEditorPanel's
 * handleAction3000, so the panel keeps the handling logic.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

@SuppressWarnings("serial")
final class FormActionDelegate3000 implements ActionListener {
    private AsuiEditorPanel owner;

		FormActionDelegate3000(AsuiEditorPanel owner) {
            this.owner = owner;
        }

		@Override
		public final void actionPerformed(ActionEvent ae) {
            owner.handleAction3000(ae);
        }
}
