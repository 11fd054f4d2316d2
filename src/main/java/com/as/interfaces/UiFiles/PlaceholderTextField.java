/*
 * Draws a hint over an empty field after Swing's normal painting, and passes every value accessor
 * straight through to the field's text, so getValue and getInputText never return the hint.
 */
package com.as.interfaces.UiFiles;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import javax.swing.JTextField;

/**
 * Text field that shows a grey hint while it is empty. The hint is only painted: the field's
 * text stays empty.
 */
public class PlaceholderTextField extends JTextField {

    private String placeholder;

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
        repaint();
    }

    public String getInputText() {
        return getText();
    }

    public void setInputText(String text) {
        setText(text);
    }

    public String getValue() {
        return getText();
    }

    public void setValue(Object value) {
        setText(value == null ? "" : value.toString());
    }

    public void selectAllText() {
        selectAll();
    }

    public void setEditableInput(boolean editable) {
        setEditable(editable);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        // The hint shows whenever the text is empty, whether or not the field has focus; a null or
        // empty hint draws nothing.
        if (placeholder == null || placeholder.isEmpty() || !getText().isEmpty()) {
            return;
        }
        // Paints on a copy so the grey colour and antialiasing setting do not carry over to later
        // painting; the copy is disposed afterwards.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2.setColor(Color.GRAY);
        Insets in = getInsets();
        // The baseline is the top inset plus the font ascent, so the hint starts where typed text
        // would.
        g2.drawString(placeholder, in.left, in.top + g2.getFontMetrics().getAscent());
        g2.dispose();
    }
}
