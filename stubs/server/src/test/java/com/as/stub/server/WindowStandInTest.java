package com.as.stub.server;

import java.awt.Window;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * A stand-in test whose windows are real ones (dialogs, message boxes): it needs a display, which
 * the build gives with Xvfb.
 */
public abstract class WindowStandInTest extends StandInTest {

    static {
        System.setProperty("java.awt.headless", "false");
    }

    /** A field of a window (its controls are not public). */
    static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /** The text of the message box that comes up, which is then closed. */
    static String shownMessage() throws Exception {
        AtomicReference<JOptionPane> shown = new AtomicReference<>();
        waitFor(() -> {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof JDialog && ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
                    shown.set((JOptionPane) ((JDialog) window).getContentPane().getComponent(0));
                }
            }
            return shown.get() != null;
        });
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(shown.get()).dispose());
        return String.valueOf(shown.get().getMessage()).replaceAll("<[^>]*>", "").trim();
    }
}
