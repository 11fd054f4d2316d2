package com.as.interfaces.UiFiles;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Dialog for editing a long text field's value in a larger text area: OK writes the text back
 * into the field (line breaks become spaces, as a text field holds one line); Cancel leaves it.
 */
public class TextFieldDialog extends JDialog {

    public TextFieldDialog(JTextField field) {
        // Modeless, so the field stays editable meanwhile. OK overwrites anything typed into the
        // field after the dialog opened.
        super(SwingUtilities.getWindowAncestor(field), "Text", ModalityType.MODELESS);
        // The area starts with a copy of the field's text at opening.
        JTextArea area = new JTextArea(field.getText(), 8, 40);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        JButton ok = new JButton("OK");
        JButton cancel = new JButton("Cancel");
        ok.addActionListener(e -> {
            // Only '\n' is replaced: "a\nb" becomes "a b", and any '\r' stays.
            field.setText(area.getText().replace('\n', ' '));
            dispose();
        });
        // Cancel discards the area's text.
        cancel.addActionListener(e -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(ok);
        buttons.add(cancel);
        getContentPane().add(new JScrollPane(area), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }
}
