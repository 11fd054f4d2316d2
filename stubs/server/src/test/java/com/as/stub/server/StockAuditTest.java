package com.as.stub.server;

import com.as.client.asui.actions.ImportBarcodeDialog;
import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.SelectionBox;
import com.as.conn.ConnectionManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A stock audit of imported barcodes against the stand-in's barcodes in stock.
 */
public class StockAuditTest extends StandInTest {

    static {
        // The dialogs are windows: these tests need the display the build runs under, and the
        // stand-in's time zone, so that no time zone warning waits for a click.
        System.setProperty("java.awt.headless", "false");
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
    }

    private final AppContext context = AppContext.getInstance();

    @Before
    public void signIn() throws Exception {
        assertTrue(ConnectionManager.getInstance().isConnected());
        waitFor(() -> !context.getCompanyName().isEmpty());
        if (context.getLoggedInUser() == null) {
            login(context, "admin", "admin@123");
            waitFor(() -> context.getLoggedInUser() != null);
        }
    }

    @Test
    public void stockAuditComparesTheImportWithTheStock() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            ImportBarcodeDialog dialog = new ImportBarcodeDialog("1-0-0\n9-0-0\n");
            all(dialog, JComboBox.class).get(0).setSelectedItem("Stock Audit");
            for (SelectionBox box : all(dialog, SelectionBox.class)) {
                if (box.getSelectedValue().isEmpty()) {
                    box.setSelectedValue("April");
                }
            }
            click(dialog, "Proceed");
        });
        assertEquals("Stock audit: 1 of 2 barcodes in stock scanned.\nScanned, not in stock: [9-0-0]\nIn stock, not scanned: [2-0-0]",
                shownMessage());
    }

    private static void click(Container in, String text) {
        for (JButton button : all(in, JButton.class)) {
            if (text.equals(button.getText())) {
                button.doClick();
            }
        }
    }

    /** The message of the message box that comes up, which is then closed. */
    private static String shownMessage() throws Exception {
        AtomicReference<JOptionPane> shown = new AtomicReference<>();
        waitFor(() -> {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof JDialog && !all((JDialog) window, JOptionPane.class).isEmpty()) {
                    shown.set(all((JDialog) window, JOptionPane.class).get(0));
                }
            }
            return shown.get() != null;
        });
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(shown.get()).dispose());
        return String.valueOf(shown.get().getMessage());
    }

    private static <T> List<T> all(Container in, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : in.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            } else if (c instanceof Container) {
                found.addAll(all((Container) c, type));
            }
        }
        return found;
    }
}
