/*
 * Item listener that passes each selection change unchanged to the owning AsuiEditorPanel's
 * handleItemStateChanged000 method.
 */
package com.as.client.asui.common;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

@SuppressWarnings("serial")
final class FormItemListener0 implements ItemListener {
    private AsuiEditorPanel owner;

		FormItemListener0(AsuiEditorPanel owner) {
            this.owner = owner;
        }

		@Override
		public final void itemStateChanged(ItemEvent ie) {
            owner.handleItemStateChanged000(ie);
        }
}
