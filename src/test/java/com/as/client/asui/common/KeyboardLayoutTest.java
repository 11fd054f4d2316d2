/*
 * Runs the KeyPad menu action, builds a SearchDialog, loads its keyboard and checks the panel's
 * exact class, then does the same with the Qwerty action. Each dialog is created after the action
 * it is meant to reflect.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.actions.KeyPadAction;
import com.as.client.asui.actions.QwertKeyboardAction;

import java.awt.Component;
import java.awt.Container;

import org.junit.BeforeClass;
import org.junit.Test;
import org.openide.util.actions.SystemAction;

/** The search dialog shows the on-screen keyboard the KeyPad and Qwerty menu entries chose. */
public class KeyboardLayoutTest {

    @BeforeClass
    public static void isolatePreferences() {
        System.setProperty("asui.prefs.dir", System.getProperty("java.io.tmpdir") + "/asui-test-prefs");
    }

    @Test
    public void theSearchDialogShowsTheChosenLayout() {
        SystemAction.get(KeyPadAction.class).performAction();
        SearchDialog keypad = new SearchDialog(AppContext.getInstance());
        keypad.loadKeyboard();
        // An exact class check, not instanceof: keyboard() returns a KeyboardPanel and still finds
        // the Qwerty panel, so KeyboardQwertyPanel is a subclass and only getClass tells the two
        // apart.
        assertEquals(KeyboardPanel.class, keyboard(keypad.getContentPane()).getClass());
        keypad.dispose();

        SystemAction.get(QwertKeyboardAction.class).performAction();
        SearchDialog qwerty = new SearchDialog(AppContext.getInstance());
        qwerty.loadKeyboard();
        assertEquals(KeyboardQwertyPanel.class, keyboard(qwerty.getContentPane()).getClass());
        qwerty.dispose();
    }

    /**
     * Returns the first KeyboardPanel, or any subclass of it, found depth first; otherwise null.
     */
    private static KeyboardPanel keyboard(Container parent) {
        for (Component child : parent.getComponents()) {
            KeyboardPanel found = child instanceof KeyboardPanel ? (KeyboardPanel) child
                    : child instanceof Container ? keyboard((Container) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
