package com.as.interfaces.utilities;

import java.awt.Color;
import javax.swing.text.JTextComponent;

/**
 * Shows which text field has the focus: the focused field gets a light yellow background, and
 * gets its white background back when the focus leaves.
 */
public final class FocusHighlighter {

    /** Background of the field that has the focus. */
    public static final Color FOCUS_COLOR = new Color(255, 255, 204);

    private FocusHighlighter() {
    }

    /** Colours the focused field; with selectAll its text is selected for overtyping. */
    public static void highlight(JTextComponent field, boolean selectAll) {
        // The focus colour replaces any background the field had.
        field.setBackground(FOCUS_COLOR);
        if (selectAll) {
            field.selectAll();
        }
    }

    /** Gives the field its normal background; with clearSelection the caret ends the text. */
    public static void unhighlight(JTextComponent field, boolean clearSelection) {
        // Always white, not the earlier background, so a field coloured before the focus comes
        // back white.
        field.setBackground(Color.WHITE);
        if (clearSelection) {
            // Moving the caret to the document's end also drops any selection.
            field.setCaretPosition(field.getDocument().getLength());
        }
    }
}
