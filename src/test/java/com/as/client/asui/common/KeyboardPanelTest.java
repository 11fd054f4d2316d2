/*
 * Clicks on-screen keys by their captions and reads the typed text from the north label of the
 * ContentView. Each panel gets its own view, so text does not carry over between them.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.junit.Test;

/**
 * The keys of the on-screen keyboards type into the text line of the table they are given.
 */
public class KeyboardPanelTest {

    /**
     * For each key, clicks every button whose text equals that key; a key with no matching button
     * is skipped without error.
     */
    private static String type(KeyboardPanel panel, ContentView view, String... keys) {
        for (String key : keys) {
            for (Component c : panel.getComponents()) {
                if (c instanceof JButton && key.equals(((JButton) c).getText())) {
                    ((JButton) c).doClick();
                }
            }
        }
        return ((JLabel) ((BorderLayout) view.getLayout()).getLayoutComponent(BorderLayout.NORTH)).getText();
    }

    @Test
    public void keysType() {
        ContentView view = new ContentView();
        KeyboardQwertyPanel panel = new KeyboardQwertyPanel(view, null);
        // Q types lowercase, Caps Lock makes W uppercase, and the comma is typed as is, giving
        // "qW,"; Backspace then drops the last character.
        assertEquals("qW,", type(panel, view, "Q", "Caps Lock", "W", ","));
        assertEquals("qW", type(panel, view, "Backspace"));

        ContentView other = new ContentView();
        assertEquals("e. N", type(new KeyboardPanel(other, null), other, "E", ".", "Space", "Caps Lock", "N"));
    }
}
