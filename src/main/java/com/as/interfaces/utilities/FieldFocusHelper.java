package com.as.interfaces.utilities;

import javax.swing.JTextField;

/**
 * Focus handling of the other-details form fields, with the same colours as FocusHighlighter.
 */
public final class FieldFocusHelper {

    private FieldFocusHelper() {
    }

    /**
     * Delegates so these fields get the same colours and selection behaviour as FocusHighlighter.
     */
    public static void onFocusGained(JTextField field, boolean selectAll) {
        FocusHighlighter.highlight(field, selectAll);
    }

    public static void onFocusLost(JTextField field, boolean clearSelection) {
        FocusHighlighter.unhighlight(field, clearSelection);
    }
}
