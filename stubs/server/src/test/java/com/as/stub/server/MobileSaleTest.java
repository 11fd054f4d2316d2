package com.as.stub.server;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.ListDialog;
import com.as.client.asui.common.MobileSaleInvoicePanel;
import com.as.client.asui.common.SalesTopComponent;
import com.as.common.TaxInfo;
import com.as.common.messages.SearchResult;

import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import static com.as.stub.server.SaleAndPurchaseTest.click;
import static com.as.stub.server.SaleAndPurchaseTest.find;
import static com.as.stub.server.SaleAndPurchaseTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A sale in the mobile sale form (form type 2) against the server stand-in: each item scanned
 * shows its details and its bundles' rows, Add puts in its line with its tax, Submit keeps the
 * sale in the party's statement and shows its number, and Prv Inv brings it back.
 */
public class MobileSaleTest extends StandInTest {

    @Test
    public void scannedItemsAreSoldAndTheSaleComesBack() throws Exception {
        server.data.values.setProperty("settings.formType", "2");
        SaleAndPurchaseTest.loggedIn();
        SalesTopComponent[] sales = new SalesTopComponent[1];
        SwingUtilities.invokeAndWait(() -> {
            sales[0] = SalesTopComponent.findInstance();
            sales[0].open();
        });
        MobileSaleInvoicePanel form = find(sales[0], MobileSaleInvoicePanel.class, p -> true);
        JTextField barcode = find(form, JTextField.class, f -> f.isEditable() && f.getFont().getSize() == 24);
        JTextField rate = find(form, JTextField.class, f -> f.isEditable() && f.getHorizontalAlignment() == JTextField.RIGHT);
        JTable rows = find(form, JTable.class, t -> t.getColumnCount() == 3);
        JTable lines = find(form, JTable.class, t -> t.getColumnCount() == 8);
        SwingUtilities.invokeAndWait(() -> {
            form.setAccount(4L);
            form.resultList(picked("SALE_BOOK", 2));
        });
        // Sugar 1kg has two bundles, at 48.00 and 240.00 with 5 % tax; Notebook A4 one, at 60.00 with 12 %.
        scan(barcode, "Sugar 1kg");
        waitFor(() -> rows.getRowCount() == 2 && "252.00".equals(String.valueOf(rows.getValueAt(1, 2))));
        assertTrue(find(form, JLabel.class, l -> l.getText().contains("Sugar 1kg")) != null);
        add(form, rate, "48", 2);
        scan(barcode, "Notebook A4");
        waitFor(() -> rows.getRowCount() == 1 && "67.20".equals(String.valueOf(rows.getValueAt(0, 2))));
        add(form, rate, "60", 3);
        assertEquals(2, lines.getRowCount());
        assertEquals("2.40", String.valueOf(lines.getValueAt(0, 5)));
        assertEquals("7.20", String.valueOf(lines.getValueAt(1, 5)));
        JTextField total = find(form, JTextField.class, f -> !f.isEditable() && f.getText().matches("[0-9.]+"));
        assertEquals("117.60", total.getText());

        // Submit keeps the sale, on Mehta Stores' account; Prv Inv brings it back.
        click(form, "Submit");
        waitFor(() -> shown.contains("Sale saved as Invoice No. 1."));
        assertEquals(0, new BigDecimal("117.60").compareTo(new Books(server.vouchers, new Hashtable<>()).balances.get(4L)));
        waitFor(() -> lines.getRowCount() == 0);
        click(form, "Prv Inv");
        waitFor(() -> lines.getRowCount() == 2 && "117.60".equals(total.getText()));
    }

    @Test
    public void anItemPickedInSearchIsScanned() throws Exception {
        MobileSaleInvoicePanel form = openedForMehtaStores();
        JTable rows = find(form, JTable.class, t -> t.getColumnCount() == 3);
        JTable lines = find(form, JTable.class, t -> t.getColumnCount() == 8);
        // Notebook A4 picked in the Search list (which answers the form holding the focus) shows as
        // if scanned, and Add makes its line.
        waitFor(() -> form.isAncestorOf(KeyboardFocusManager.getCurrentKeyboardFocusManager().getPermanentFocusOwner()));
        click(form, "<html><center>Search</center></html>");
        waitFor(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof ListDialog && w.isShowing()));
        JTextField filter = find(Arrays.stream(Window.getWindows()).filter(w -> w instanceof ListDialog).findFirst().get(), JTextField.class, f -> true);
        SwingUtilities.invokeAndWait(() -> {
            filter.setText("Notebook");
            filter.postActionEvent();
        });
        waitFor(() -> rows.getRowCount() == 1 && "67.20".equals(String.valueOf(rows.getValueAt(0, 2)))
                && find(form, JLabel.class, l -> l.getText().contains("Item Name : <b> Notebook A4")) != null);
        add(form, find(form, JTextField.class, f -> f.isEditable() && f.getHorizontalAlignment() == JTextField.RIGHT), "60", 3);
        assertEquals(1, lines.getRowCount());
        assertEquals("7.20", String.valueOf(lines.getValueAt(0, 5)));
    }

    @Test
    public void aDeductingTaxIsTakenOffTheLine() throws Exception {
        MobileSaleInvoicePanel form = openedForMehtaStores();
        JTable rows = find(form, JTable.class, t -> t.getColumnCount() == 3);
        JTable lines = find(form, JTable.class, t -> t.getColumnCount() == 8);
        scan(find(form, JTextField.class, f -> f.isEditable() && f.getFont().getSize() == 24), "Notebook A4");
        waitFor(() -> rows.getRowCount() == 1);
        // GST 18% (id 4) held as a deducting tax (type 5): its amount is taken off, not added.
        TaxInfo tax = AppContext.getInstance().getTax(4L);
        long type = tax.getTaxType();
        tax.setTaxType(5L);
        try {
            add(form, find(form, JTextField.class, f -> f.isEditable() && f.getHorizontalAlignment() == JTextField.RIGHT), "60", 4);
            assertEquals(1, lines.getRowCount());
            assertEquals("-10.80", String.valueOf(lines.getValueAt(0, 5)));
        } finally {
            tax.setTaxType(type);
        }
    }

    /** Opens the mobile sale form cleared, on Mehta Stores' account and the Sales book. */
    private static MobileSaleInvoicePanel openedForMehtaStores() throws Exception {
        server.data.values.setProperty("settings.formType", "2");
        SaleAndPurchaseTest.loggedIn();
        SwingUtilities.invokeAndWait(() -> SalesTopComponent.findInstance().open());
        MobileSaleInvoicePanel form = find(SalesTopComponent.findInstance(), MobileSaleInvoicePanel.class, p -> true);
        SwingUtilities.invokeAndWait(() -> {
            form.clearForm();
            form.setAccount(4L);
            form.resultList(picked("SALE_BOOK", 2));
        });
        return form;
    }

    private static void scan(JTextField barcode, String code) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            barcode.setText(code);
            barcode.postActionEvent();
        });
    }

    /** Adds the item scanned at the rate, with the tax of that id as Tax-1. */
    private static void add(MobileSaleInvoicePanel form, JTextField rate, String price, int taxId) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            rate.setText(price);
            form.resultList(picked("Tax-1", taxId));
        });
        click(form, "Add");
    }

    private static SearchResult picked(String key, int id) {
        SearchResult result = new SearchResult();
        result.setKey(key);
        result.setId(id);
        return result;
    }
}
