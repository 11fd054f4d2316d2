/*
 * Starts the module's Installer as the platform would. Then checks that it prints its loading line
 * and records the platform's main window. It also checks that a MainWindowActivationListener on
 * that window holds the login until activation, and that closing without a connection asks
 * nothing.
 */
package com.as.client.asui;

import java.awt.Frame;
import java.awt.event.WindowListener;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.SwingUtilities;

import org.junit.Test;
import org.openide.windows.WindowManager;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Starts the module as the platform does and checks the start chain.
 */
public class InstallerTest {

    @Test
    public void restoredWaitsForTheMainWindowAndExitWithoutConnectionAsksNothing() throws Exception {
        // System.out is swapped for a buffer so the loading line can be read. The finally block
        // puts the console back even if restored throws.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        Installer installer = new Installer();
        System.setOut(new PrintStream(printed, true));
        try {
            installer.restored();
            // An empty task run with invokeAndWait returns only after the work that restored
            // queued on the event thread has run.
            SwingUtilities.invokeAndWait(() -> { });
        } finally {
            System.setOut(console);
        }
        assertTrue(printed.toString().contains("Loading ASUI ............"));
        Frame main = WindowManager.getDefault().getMainWindow();
        assertSame(main, installer.mainWindow);
        boolean waiting = false;
        for (WindowListener listener : main.getWindowListeners()) {
            // The |= keeps waiting true once any one listener is of the activation type.
            waiting |= listener instanceof MainWindowActivationListener;
        }
        assertTrue("login waits for the main window's activation", waiting);
        assertTrue("not connected: the application exits without asking", installer.closing());
    }
}
