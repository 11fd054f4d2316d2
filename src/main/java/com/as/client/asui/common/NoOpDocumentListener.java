/*
 * A document listener that ignores insert, remove and attribute-change events; it stores the form
 * panel but never calls it.
 */
package com.as.client.asui.common;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class NoOpDocumentListener implements DocumentListener {
    private FormPanel formPanel;

    NoOpDocumentListener(final FormPanel formPnl) {
        this.formPanel = formPnl;
    }

    public final void insertUpdate(final DocumentEvent event) {
    }

    public final void removeUpdate(final DocumentEvent event) {
    }

    public final void changedUpdate(final DocumentEvent event) {
    }
}
