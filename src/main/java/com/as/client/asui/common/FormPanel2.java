package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

/**
 * The two-field entry strip of AsuiDataPanel as wired by its second set of listeners, which also
 * trim the code when it loses the focus.
 */
public class FormPanel2 extends AsuiDataPanel {

    /**
     * Builds the strip with this form's listeners.
     */
    public FormPanel2() {
        super(false);
        formCombo.addActionListener(new FormPanelActionForwarder(this));
        firstField.addActionListener(new FieldActionListener2(this));
        firstField.addFocusListener(new FieldFocusListener3(this));
        firstField.addKeyListener(new FieldKeyListener(this));
        secondField.addFocusListener(new FieldFocusHandler(this));
    }

    /**
     * Package-private so the separate listener classes in this package can reach the inherited
     * handlers.
     */
    void handleAction(ActionEvent e) {
        onAction(e);
    }

    void formChanged(ActionEvent e) {
        formChangeActionPerformed(e);
    }

    void focusLost(FocusEvent e) {
        // Only the first field is trimmed when it loses focus, so "  A12 " becomes "A12" and an
        // all-blank entry becomes empty.
        firstField.setText(firstField.getText().trim());
    }
}
