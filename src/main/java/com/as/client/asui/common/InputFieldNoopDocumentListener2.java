/*
 * Implements all three DocumentListener callbacks with empty bodies, so inserts, removals and
 * attribute changes in the observed document are delivered here but cause no action in the
 * InputField.
 */
package com.as.client.asui.common;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class InputFieldNoopDocumentListener2 implements DocumentListener {

    private InputField owner;

    InputFieldNoopDocumentListener2(InputField inputField) {
        this.owner = inputField;
    }

    @Override
    public final void insertUpdate(DocumentEvent e) {
    }

    @Override
    public final void removeUpdate(DocumentEvent e) {
    }

    @Override
    public final void changedUpdate(DocumentEvent e) {
    }

}
