package com.as.client.asui.common;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Two-field entry strip (code and name) with a form selector: Enter in the code moves to the
 * name, a field's text is selected when it gets the focus and trimmed when it loses it, and
 * changing the form clears both fields.
 */
public class AsuiDataPanel extends JPanel {

    final JComboBox<String> formCombo = new JComboBox<String>(new String[]{"New", "Modify"});
    final JTextField firstField = new JTextField(8);
    final JTextField secondField = new JTextField(18);

    /**
     * Builds the strip.
     */
    public AsuiDataPanel() {
        this(true);
    }

    /** Builds the strip; a subclass that wires its own listeners passes false. */
    AsuiDataPanel(boolean wire) {
        setLayout(new FlowLayout(FlowLayout.LEFT));
        add(formCombo);
        add(new JLabel("Code"));
        add(firstField);
        add(new JLabel("Name"));
        add(secondField);
        // With false the components are laid out but no listener is added, so none of the handlers
        // below run unless the subclass wires them itself.
        if (!wire) {
            return;
        }
        formCombo.addActionListener(new BfeActionRelay(this));
        firstField.addActionListener(new DataPanelActionListener(this));
        firstField.addFocusListener(new PanelFocusListener(this));
        firstField.addKeyListener(new PanelKeyListener(this));
        secondField.addFocusListener(new PanelFocusHandler(this));
    }

    /** The form changed: starts again with empty fields. */
    void formChangeActionPerformed(ActionEvent e) {
        // Both fields are cleared before the focus returns to the code, so switching between New
        // and Modify never carries an entry over.
        firstField.setText("");
        secondField.setText("");
        firstField.requestFocus();
    }

    /** Enter in the code: goes on to the name. */
    void onAction(ActionEvent e) {
        // The code is trimmed only here, on Enter. Only the name field is trimmed when it loses
        // the focus.
        firstField.setText(firstField.getText().trim());
        secondField.requestFocus();
    }

    void focusGained(FocusEvent e) {
        firstField.selectAll();
    }

    void secondFieldFocusGained(FocusEvent e) {
        secondField.selectAll();
    }

    void secondFieldFocusLost(FocusEvent e) {
        secondField.setText(secondField.getText().trim());
    }
}
