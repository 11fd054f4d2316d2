package com.as.stub.server;

import com.as.client.asui.AdminEmailDialog;
import com.as.client.asui.common.AppContext;
import com.as.conn.ConnectionManager;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/**
 * The admin e-mail dialog's Submit button sends the address, which the stand-in keeps.
 */
public class AdminEmailTest extends StandInTest {

    static {
        // The dialog is a window: this test needs the display the build runs under, and the
        // stand-in's time zone, so that no time zone warning waits for a click.
        System.setProperty("java.awt.headless", "false");
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @Test
    public void submitSendsTheAddress() throws Exception {
        AppContext context = AppContext.getInstance();
        assertTrue(ConnectionManager.getInstance().isConnected());
        waitFor(() -> !context.getCompanyName().isEmpty());
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null);

        SwingUtilities.invokeAndWait(() -> {
            AdminEmailDialog dialog = new AdminEmailDialog(null, true);
            find(dialog, JTextField.class).setText(" accounts@shree.example ");
            find(dialog, JButton.class).doClick();
        });
        waitFor(() -> "accounts@shree.example".equals(server.companySettings.get("ADMIN_EMAIL")));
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
}
