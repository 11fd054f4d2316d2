package com.as.stub.server;

import com.as.client.asui.actions.Verify_BarcodeAction;
import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.BarcodeVerifyDialog;
import com.as.conn.ConnectionManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.openide.util.actions.SystemAction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Verify Barcode opens once the login has brought the company's barcode configuration, and shows
 * the item a scanned code stands for.
 */
public class BarcodeVerifyTest extends StandInTest {

    static {
        System.setProperty("java.awt.headless", "false");
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @Test
    public void verifyShowsTheItemOfACode() throws Exception {
        AppContext context = AppContext.getInstance();
        assertTrue(ConnectionManager.getInstance().isConnected());
        waitFor(() -> !context.getCompanyName().isEmpty());
        assertFalse("configured before the login", context.isBarcodeConfigured());
        login(context, "admin", "admin@123");
        waitFor(context::isBarcodeConfigured);

        AtomicReference<String> item = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            SystemAction.get(Verify_BarcodeAction.class).performAction();
            for (Window window : Window.getWindows()) {
                if (window instanceof BarcodeVerifyDialog && window.isShowing()) {
                    JTextField code = find(window, JTextField.class);
                    code.setText("1-0-0");
                    code.postActionEvent();
                    item.set(find(window, JLabel.class, "Item"));
                    window.dispose();
                }
            }
        });
        assertEquals("Item : Basmati Rice 5kg", item.get());
    }

    private static <T> T find(Container in, Class<T> type) {
        for (Component c : in.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            T found = c instanceof Container ? find((Container) c, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text of the first label that starts with the prefix. */
    private static String find(Container in, Class<JLabel> type, String prefix) {
        for (Component c : in.getComponents()) {
            if (type.isInstance(c) && ((JLabel) c).getText().startsWith(prefix)) {
                return ((JLabel) c).getText();
            }
            String found = c instanceof Container ? find((Container) c, type, prefix) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
