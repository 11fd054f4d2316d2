package com.as.stub.server;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.PurchaseTopComponent;
import com.as.client.asui.common.SalesTopComponent;
import com.as.common.PurchaseItem;
import com.as.common.messages.Invoice;
import com.as.common.messages.PurchaseVoucher;
import com.as.conn.ConnectionManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Enters a sale in the sale window (a scanned item, the job worker, Check Out) and a purchase in
 * the purchase window (Add, Save) as a user would, against the server stand-in: a zero quantity is
 * refused in both, the vouchers kept carry the party and lines, and the purchase window lists the
 * purchase kept.
 */
public class SaleAndPurchaseTest extends StandInTest {

    static {
        // The sale and purchase windows are shown on the display the build runs with.
        System.setProperty("java.awt.headless", "false");
    }

    /** The messages of the dialogs shown, each closed as soon as it shows. */
    private final List<String> shown = new CopyOnWriteArrayList<>();

    @Test
    public void aSaleAndAPurchaseAreKeptAndAZeroQuantityIsRefused() throws Exception {
        AppContext context = AppContext.getInstance();
        assertTrue(ConnectionManager.getInstance().isConnected());
        waitFor(() -> !context.getCompanyName().isEmpty());
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null && !context.getItemMasterList().isEmpty());
        Thread closer = new Thread(this::closeDialogs);
        closer.setDaemon(true);
        closer.start();

        SalesTopComponent[] sales = new SalesTopComponent[1];
        SwingUtilities.invokeAndWait(() -> {
            sales[0] = SalesTopComponent.findInstance();
            sales[0].open();
            sales[0].getBarCodeAction(new JTextField("Sugar 1kg"), "", null, null, null);
        });
        JTable lines = find(sales[0], JTable.class, t -> true);
        waitFor(() -> lines.getRowCount() == 1);
        SwingUtilities.invokeAndWait(() -> {
            sales[0].setStewardId(9L);
            lines.getModel().setValueAt("0", 0, 3);
        });
        click(sales[0], "Check Out");
        waitFor(() -> shown.contains("Total Amount cannot be Zero"));
        SwingUtilities.invokeAndWait(() -> lines.getModel().setValueAt("2", 0, 3));
        click(sales[0], "Check Out");
        waitFor(() -> shown.contains("Sale saved as Invoice No. 1."));
        Invoice sale = (Invoice) server.vouchers.get(0);
        assertEquals(1L, sale.getAccountId());
        assertEquals(0, new BigDecimal("96").compareTo(sale.getNetAmount()));

        PurchaseTopComponent purchase = PurchaseTopComponent.getDefault();
        SwingUtilities.invokeAndWait(purchase::open);
        Vector<JTextField> fields = new Vector<>();
        find(purchase, JTextField.class, f -> fields.add(f) && false);
        SwingUtilities.invokeAndWait(() -> fields.get(0).setText("0"));
        click(purchase, "Add");
        waitFor(() -> shown.contains("Quantity cannot be zero"));
        SwingUtilities.invokeAndWait(() -> {
            fields.get(0).setText("10");
            fields.get(1).setText("400");
        });
        click(purchase, "Add");
        click(purchase, "Save");
        waitFor(() -> server.vouchers.size() == 2);
        PurchaseVoucher kept = (PurchaseVoucher) server.vouchers.get(1);
        assertEquals(1L, kept.getInvoiceNo());
        assertEquals(0, new BigDecimal("4000").compareTo((BigDecimal) ((PurchaseItem) kept.getItems().get(0)).getAmount()));
        JTable list = find(purchase, JTable.class, t -> t.getColumnCount() == 3);
        waitFor(() -> list.getRowCount() == 1);
    }

    /** Presses the button with that text, later on the Swing thread (its dialogs then show). */
    private static void click(Container root, String text) throws Exception {
        AbstractButton button = find(root, AbstractButton.class, b -> text.equals(b.getText()));
        SwingUtilities.invokeLater(button::doClick);
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** The first component of that type under the root that the test accepts, or null. */
    private static <T> T find(Component root, Class<T> type, Predicate<T> accepted) {
        if (type.isInstance(root) && accepted.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                T found = find(child, type, accepted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void closeDialogs() {
        while (true) {
            for (Window window : Window.getWindows()) {
                JOptionPane pane = window.isShowing() && window instanceof JDialog ? find(window, JOptionPane.class, p -> true) : null;
                if (pane != null) {
                    shown.add(String.valueOf(pane.getMessage()).replaceAll("<[^>]*>", "").trim());
                    SwingUtilities.invokeLater(window::dispose);
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                return;
            }
        }
    }
}
