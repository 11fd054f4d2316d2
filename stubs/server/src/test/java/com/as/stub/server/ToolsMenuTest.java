package com.as.stub.server;

import com.as.client.asui.actions.ImportBarcodeDialog;
import com.as.client.asui.actions.OnlinePayment;
import com.as.client.asui.actions.Verify_BarcodeAction;
import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.BarcodeVerifyDialog;
import com.as.client.asui.common.ResetPasswordDialog;
import com.as.client.asui.common.SelectionBox;
import com.as.client.asui.common.SessionStore;
import com.as.client.asui.common.TranRateController;
import com.as.common.ItemAllocation;
import com.as.common.messages.Invoice;
import com.as.conn.ConnectionManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;
import org.openide.util.actions.SystemAction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Tools menu's barcode, order and payment jobs against the stand-in: Verify Barcode once the
 * login has brought the barcode configuration, a stock audit of imported barcodes, a purchase
 * order's missing allocations submitted for barcodes, and Pay Now with the company's dues and the
 * collector's OTP (the dues stay unpaid).
 */
public class ToolsMenuTest extends StandInTest {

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
            assertFalse("barcodes configured before the login", context.isBarcodeConfigured());
            login(context, "admin", "admin@123");
            waitFor(() -> context.getLoggedInUser() != null);
        }
    }

    @Test
    public void verifyBarcodeShowsTheItemOfACode() throws Exception {
        assertTrue(context.isBarcodeConfigured());
        AtomicReference<String> item = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            SystemAction.get(Verify_BarcodeAction.class).performAction();
            for (Window window : Window.getWindows()) {
                if (window instanceof BarcodeVerifyDialog && window.isShowing()) {
                    JTextField code = all(window, JTextField.class).get(0);
                    code.setText("1-0-0");
                    code.postActionEvent();
                    item.set(all(window, JLabel.class).get(1).getText());
                    window.dispose();
                }
            }
        });
        assertEquals("Item : Basmati Rice 5kg", item.get());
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

    @Test
    public void payNowOpensWithTheDuesAndChecksTheCollectorOtp() throws Exception {
        SystemAction.get(OnlinePayment.class).performAction();
        waitFor(() -> context.getWindowRegistry().getResetPasswordDialog(false) != null
                && context.getWindowRegistry().getResetPasswordDialog(false).isVisible());
        ResetPasswordDialog payNow = context.getWindowRegistry().getResetPasswordDialog(false);
        assertEquals("4720.00", new String(all(payNow, JPasswordField.class).get(0).getPassword()));

        assertEquals("Invalid collector OTP.", payCash(payNow, "999999x"));
        assertTrue(payCash(payNow, server.collectorOtp).contains("unpaid"));
        SwingUtilities.invokeAndWait(payNow::dispose);
    }

    @Test
    public void orderRatesKeptAskForTheOrdersBarcodes() throws Exception {
        SessionStore.getInstance().putList("setPurOrderITS", new Vector<>(List.of(new Invoice())));
        TranRateController controller = TranRateController.getInstance();
        SwingUtilities.invokeAndWait(() -> {
            controller.setOrderType("PUR_ORDER");
            controller.open("UNAVAILABLE_ITS");
            controller.loadUnavailableItems(new Vector<>(List.of(new ItemAllocation())));
            click(context.getWindowRegistry().getItemTypeStyleTableDialog(controller), "Submit");
        });
        assertTrue(shownMessage().startsWith("Barcodes of order"));
        assertEquals(List.of("null-0-0"), server.orderBarcodes);
    }

    /** Proceeds with a cash payment and the OTP given; the outcome shown. */
    private static String payCash(ResetPasswordDialog payNow, String otp) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            all(payNow, SelectionBox.class).get(0).setSelectedValue("Cash Payment");
            all(payNow, JPasswordField.class).get(0).setText(otp);
            click(payNow, "Proceed");
        });
        return shownMessage();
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
