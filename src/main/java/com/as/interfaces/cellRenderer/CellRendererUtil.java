package com.as.interfaces.cellRenderer;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * Key filters for text fields: typed characters that the field does not take are dropped.
 * Editing keys (backspace, delete, arrows, shortcuts) always pass.
 */
public final class CellRendererUtil {

    private static CellRendererUtil instance;

    private CellRendererUtil() {
    }

    public static synchronized CellRendererUtil getInstance() {
        if (instance == null) {
            instance = new CellRendererUtil();
        }
        return instance;
    }

    /** Forgets the shared instance; the next getInstance makes a new one. */
    public static synchronized void reset() {
        // Listeners already handed out keep working; the filters hold no reference to the
        // instance.
        instance = null;
    }

    /** Empties the field. */
    public static void reset(JTextField field) {
        field.setText("");
    }

    /**
     * Codes and values (a GSTIN, an invoice number, a room, a tariff, a level): typed letters
     * become capitals; nothing is dropped.
     */
    public KeyListener getKeyListener() {
        // Unlike getKeyListener(boolean), this one drops nothing and only changes case.
        return new UpperCaseFilter();
    }

    /** Digits, and one decimal point when decimals are allowed. */
    public KeyListener getKeyListener(boolean allowDecimal) {
        return new NumberFilter(allowDecimal);
    }

    /** Amounts: digits and one decimal point. */
    public KeyListener getNumberKeyListener() {
        return getKeyListener(true);
    }

    /** Digits, and one decimal point when decimals are allowed. */
    public KeyListener getNumericKeyListener(boolean allowDecimal) {
        return getKeyListener(allowDecimal);
    }

    /** Words: letters and spaces. */
    public KeyListener getTextKeyListener() {
        return new TextFilter();
    }

    /** Whether a typed character is an editing key rather than text. */
    static boolean isControl(char c) {
        // Characters below space (backspace, enter, tab), delete and keys with no character.
        return c < ' ' || c == KeyEvent.VK_DELETE || c == KeyEvent.CHAR_UNDEFINED;
    }

    /**
     * Whether a number field with the given text takes the typed character: digits always, a
     * decimal point only when decimals are allowed and the text (outside the selection that the
     * character replaces) has none yet.
     */
    static boolean acceptsNumber(String unselectedText, char c, boolean allowDecimal) {
        if (Character.isDigit(c)) {
            return true;
        }
        return c == '.' && allowDecimal && unselectedText.indexOf('.') < 0;
    }

    /** Whether a word field takes the typed character. */
    static boolean acceptsText(char c) {
        return Character.isLetter(c) || c == ' ';
    }

    private static final class NumberFilter extends KeyAdapter {

        private final boolean allowDecimal;

        NumberFilter(boolean allowDecimal) {
            this.allowDecimal = allowDecimal;
        }

        @Override
        public void keyTyped(KeyEvent e) {
            char c = e.getKeyChar();
            // Ctrl and Alt combinations pass, so shortcuts such as copy and paste still work.
            if (isControl(c) || e.isControlDown() || e.isAltDown()) {
                return;
            }
            String kept = "";
            // From any other source, nothing is kept, so a single point is always accepted.
            if (e.getSource() instanceof JTextComponent) {
                JTextComponent field = (JTextComponent) e.getSource();
                String text = field.getText();
                // Text outside the selection: in "1.5" with ".5" selected, kept is "1", so a typed
                // "." is accepted because it replaces the old point.
                kept = text.substring(0, field.getSelectionStart()) + text.substring(field.getSelectionEnd());
            }
            if (!acceptsNumber(kept, c, allowDecimal)) {
                e.consume();
            }
        }
    }

    private static final class UpperCaseFilter extends KeyAdapter {

        @Override
        public void keyTyped(KeyEvent e) {
            // keyTyped runs before the field inserts the character, so the capital is inserted.
            // Pasted text is not changed.
            e.setKeyChar(Character.toUpperCase(e.getKeyChar()));
        }
    }

    private static final class TextFilter extends KeyAdapter {

        @Override
        public void keyTyped(KeyEvent e) {
            char c = e.getKeyChar();
            // Same pass rule as NumberFilter: editing keys and Ctrl or Alt combinations are never
            // dropped.
            if (!isControl(c) && !e.isControlDown() && !e.isAltDown() && !acceptsText(c)) {
                e.consume();
            }
        }
    }
}
