package com.as.interfaces.UiFiles;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import javax.swing.JTextField;

/**
 * Text field of the master forms: its text is selected when it gets the focus, so a new value
 * replaces the old one.
 */
public class FormTextField extends JTextField {

    public FormTextField() {
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                // With the whole text selected, the first key typed replaces the old value.
                selectAll();
            }
        });
    }
}
