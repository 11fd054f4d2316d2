package com.as.interfaces.UiFiles;

import java.awt.GridLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * On-screen number pad for touch screens: its keys type digits and a decimal point into the
 * target field, "C" empties it and "<" removes the last character.
 */
public class TouchKeypad extends JPanel {

    private static final String[] KEYS = {"7", "8", "9", "4", "5", "6", "1", "2", "3", "0", ".", "<", "C"};

    private JTextField target;

    public TouchKeypad() {
        // Three columns and rows as needed: the 13 keys make 5 rows, with "C" alone in the last.
        super(new GridLayout(0, 3, 2, 2));
        for (String key : KEYS) {
            JButton button = new JButton(key);
            // The keys never take the focus, so the caret and focus stay in the target field.
            button.setFocusable(false);
            button.addActionListener(e -> press(key));
            add(button);
        }
    }

    /** The field the keys type into. */
    public void setTarget(JTextField target) {
        this.target = target;
    }

    private void press(String key) {
        // With no target or a read-only one, the keys do nothing.
        if (target == null || !target.isEditable()) {
            return;
        }
        // The key applies to the whole text at its end; the caret and the selection are ignored.
        target.setText(apply(target.getText(), key));
    }

    /** The text after a key press: C empties, < deletes the last character, a second point is ignored. */
    static String apply(String text, String key) {
        switch (key) {
            case "C":
                return "";
            case "<":
                // "12.5" becomes "12."; an empty text stays empty.
                return text.isEmpty() ? text : text.substring(0, text.length() - 1);
            case ".":
                // "1.5" stays "1.5"; a point is added only once.
                return text.contains(".") ? text : text + key;
            default:
                return text + key;
        }
    }
}
