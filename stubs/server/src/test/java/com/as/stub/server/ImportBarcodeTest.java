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

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A stock audit of imported barcodes for a month: the stand-in gives the barcodes in stock then,
 * and the client tells which were scanned and which not.
 */
public class ImportBarcodeTest extends StandInTest {

    static {
        System.setProperty("java.awt.headless", "false");
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @Test
    public void stockAuditComparesTheImportWithTheStock() throws Exception {
        AppContext context = AppContext.getInstance();
        assertTrue(ConnectionManager.getInstance().isConnected());
        waitFor(() -> !context.getCompanyName().isEmpty());
        login(context, "admin", "admin@123");
        waitFor(() -> context.getLoggedInUser() != null);

        SwingUtilities.invokeAndWait(() -> {
            ImportBarcodeDialog dialog = new ImportBarcodeDialog("1-0-0\n9-0-0\n");
            find(dialog, JComboBox.class).get(0).setSelectedItem("Stock Audit");
            for (SelectionBox box : find(dialog, SelectionBox.class)) {
                if (box.getSelectedValue().isEmpty()) {
                    box.setSelectedValue("April");
                }
            }
            for (JButton button : find(dialog, JButton.class)) {
                if ("Proceed".equals(button.getText())) {
                    button.doClick();
                }
            }
        });
        AtomicReference<JOptionPane> shown = new AtomicReference<>();
        waitFor(() -> {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && window instanceof JDialog && !find((JDialog) window, JOptionPane.class).isEmpty()) {
                    shown.set(find((JDialog) window, JOptionPane.class).get(0));
                }
            }
            return shown.get() != null;
        });
        String message = String.valueOf(shown.get().getMessage());
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(shown.get()).dispose());
        assertEquals("Stock audit: 1 of 2 barcodes in stock scanned.\nScanned, not in stock: [9-0-0]\nIn stock, not scanned: [2-0-0]", message);
    }

    private static <T> List<T> find(Container in, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : in.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            } else if (c instanceof Container) {
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }
}
