/*
 * Item listener for a FormPanel that discards every item state change; its stored owner is never
 * read.
 */
package com.as.client.asui.common;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class FormPanelItemStateIgnorerThree
implements ItemListener {
    private FormPanel owner;

    FormPanelItemStateIgnorerThree(FormPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void itemStateChanged(ItemEvent itemEvent) {
    }
}
