package com.as.interfaces.UiFiles;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Text field for a list of names taken from a list of choices, separated by a delimiter (a comma
 * unless set): while the user types a name, the first choice that starts with it (ignoring case)
 * completes it, with the completed part selected so that typing on replaces it. The field has a
 * title (shown as its tool tip) and an optional grey hint while empty.
 */
public class DelimitedColumnField extends PlaceholderTextField {

    private final List<String> choices = new ArrayList<>();
    private final boolean delimited;
    /**
     * Default delimiter; it only applies when the field is delimited, and a null or empty one
     * makes the whole text a single name.
     */
    private String delimiter = ",";

    /** A field with the given choices: a collection or an array of names. */
    public DelimitedColumnField(Object choices) {
        this(choices, true);
    }

    /** A field of one name (delimited false) or of a list of names. */
    protected DelimitedColumnField(Object choices, boolean delimited) {
        this.delimited = delimited;
        setItems(choices);
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Only letters, digits and space start a completion. Backspace, delete and the
                // arrows do not, so deleting the selected completion leaves it deleted.
                // keyReleased runs after the character is already in the text.
                if (Character.isLetterOrDigit(e.getKeyChar()) || e.getKeyChar() == ' ') {
                    complete();
                }
            }
        });
    }

    /** Replaces the choices with the names in a collection or an array; other values leave none. */
    public void setItems(Object items) {
        choices.clear();
        // Null elements are skipped below, and each name is the element's toString.
        Collection<?> names = items instanceof Object[] ? Arrays.asList((Object[]) items)
                : items instanceof Collection ? (Collection<?>) items : Collections.emptyList();
        for (Object name : names) {
            if (name != null) {
                choices.add(name.toString());
            }
        }
    }

    public void load(Object items) {
        setItems(items);
    }

    public void setColumnHeaders(Object headers) {
        setItems(headers);
    }

    public void clearItems() {
        choices.clear();
    }

    /** Empties the field. */
    public void clear() {
        setText("");
    }

    public void setDelimiter(String delimiter) {
        this.delimiter = delimiter;
    }

    /** The field's title, shown as its tool tip. */
    public void setColumnName(String title) {
        setToolTipText(title);
    }

    public void setColumnTitle(String title) {
        setColumnName(title);
    }

    public void setFieldLabel(String title) {
        setColumnName(title);
    }

    public void setFieldName(String title) {
        setColumnName(title);
    }

    /** Completes the name before the caret, when the caret ends the text. */
    private void complete() {
        String text = getText();
        // Completion only runs with the caret at the end, so editing earlier in the text never
        // rewrites what follows.
        if (getCaretPosition() != text.length()) {
            return;
        }
        String completed = completion(text, choices, delimited ? delimiter : null);
        // An exact match gives text of the same length and is not applied. A match that differs
        // only in case is therefore not applied either.
        if (completed != null && completed.length() > text.length()) {
            setText(completed);
            // Only the added part is selected, so the next typed character replaces it.
            select(text.length(), completed.length());
        }
    }

    /**
     * The text with its last name completed from the choices: the part after the last delimiter
     * (the whole text when the delimiter is null or empty), leading spaces ignored, is replaced by
     * the first choice that starts with it, ignoring case. Null when no choice matches or the part
     * is empty.
     */
    static String completion(String text, List<String> choices, String delimiter) {
        // Example: "id, na" with "," gives start 3, the space is skipped to give 4, the part is
        // "na", and the choice "Name" gives "id, Name".
        int start = delimiter == null || delimiter.isEmpty() || !text.contains(delimiter) ? 0
                : text.lastIndexOf(delimiter) + delimiter.length();
        while (start < text.length() && text.charAt(start) == ' ') {
            start++;
        }
        String part = text.substring(start).toLowerCase();
        if (part.isEmpty()) {
            return null;
        }
        for (String choice : choices) {
            if (choice.toLowerCase().startsWith(part)) {
                return text.substring(0, start) + choice;
            }
        }
        return null;
    }
}
