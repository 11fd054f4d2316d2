/*
 * Item listener for a FormPanel that ignores every item state change; the stored owner is never
 * read.
 */
package com.as.client.asui.common;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class FormPanelItemStateIgnorerOne
implements ItemListener {
    private FormPanel owner;

    FormPanelItemStateIgnorerOne(FormPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void itemStateChanged(ItemEvent itemEvent) {
    }
}
