package com.as.stub.server;

import com.as.client.asui.actions.OnlinePayment;
import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ResetPasswordDialog;
import com.as.client.asui.common.SelectionBox;
import com.as.conn.ConnectionManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.openide.util.actions.SystemAction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Online Payment opens the Pay Now dialog with the company's dues; a cash payment's collector OTP
 * is checked by the stand-in, and the dues stay unpaid.
 */
public class PayNowTest extends StandInTest {

    static {
        // The dialog is a window: this test needs the display the build runs under, and the
        // stand-in's time zone, so that no time zone warning waits for a click.
        System.setProperty("java.awt.headless", "false");
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @Test
    public void payNowOpensWithTheDuesAndChecksTheCollectorOtp() throws Exception {
        AppContext context = AppContext.getInstance();
        assertTrue(ConnectionManager.getInstance().isConnected());
        waitFor(() -> !context.getCompanyName().isEmpty());
        login(context, "admin", "admin@123");
        waitFor(() -> context.getLoggedInUser() != null);

        SystemAction.get(OnlinePayment.class).performAction();
        waitFor(() -> context.getWindowRegistry().getResetPasswordDialog(false) != null
                && context.getWindowRegistry().getResetPasswordDialog(false).isVisible());
        ResetPasswordDialog payNow = context.getWindowRegistry().getResetPasswordDialog(false);
        JPasswordField amount = find(payNow, JPasswordField.class, null);
        assertEquals("4720.00", new String(amount.getPassword()));

        assertEquals("Invalid collector OTP.", payCash(payNow, "999999x"));
        assertTrue(payCash(payNow, server.collectorOtp).contains("unpaid"));
        SwingUtilities.invokeAndWait(payNow::dispose);
    }

    /** Proceeds with a cash payment and the OTP given; the outcome shown, closed. */
    private static String payCash(ResetPasswordDialog payNow, String otp) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            find(payNow, SelectionBox.class, null).setSelectedValue("Cash Payment");
            find(payNow, JPasswordField.class, null).setText(otp);
            find(payNow, JButton.class, "Proceed").doClick();
        });
        AtomicReference<JOptionPane> shown = new AtomicReference<>();
        waitFor(() -> {
            for (Window window : Window.getWindows()) {
                JOptionPane pane = window.isShowing() && window instanceof JDialog ? find((JDialog) window, JOptionPane.class, null) : null;
                if (pane != null) {
                    shown.set(pane);
                }
            }
            return shown.get() != null;
        });
        String message = String.valueOf(shown.get().getMessage());
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(shown.get()).dispose());
        return message;
    }

    private static <T> T find(Container in, Class<T> type, String text) {
        for (Component c : in.getComponents()) {
            if (type.isInstance(c) && (text == null || text.equals(((JButton) c).getText()))) {
                return type.cast(c);
            }
            T found = c instanceof Container ? find((Container) c, type, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
