package com.as.stub.server;

import com.as.client.asui.BarcodeListDialog;
import com.as.client.asui.actions.OnlinePayment;
import com.as.client.asui.actions.PurchaseOrderFormAction;
import com.as.client.asui.actions.TransportRateAction;
import com.as.client.asui.actions.Verify_BarcodeAction;
import com.as.client.asui.common.AllocationDialog;
import com.as.client.asui.common.AllocationView;
import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.DatePicker;
import com.as.client.asui.common.DialogFrame;
import com.as.client.asui.common.EntryTable;
import com.as.client.asui.common.ForeignCurrencyTopComponent;
import com.as.client.asui.common.GoodsReturnedDialog;
import com.as.client.asui.common.JournalInvoiceTopComponent;
import com.as.client.asui.common.JournalSaleInvoiceTopComponent;
import com.as.client.asui.common.PurchaseOrderTopComponent;
import com.as.client.asui.common.PurchaseTopComponent;
import com.as.client.asui.common.ResetPasswordDialog;
import com.as.client.asui.common.SelectionBox;
import com.as.client.asui.common.SalesTopComponent;
import com.as.client.asui.commonUI.SalePurchaseOtherDetails;
import com.as.common.LineItem;
import com.as.common.messages.Invoice;
import com.as.common.messages.InvoiceDraft;
import com.as.common.messages.ResponseMessage;
import com.as.common.utils.ClockSync;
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
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.openide.util.actions.SystemAction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Enters a sale in the sale window (a scanned item, the job worker, Check Out, cash settlement)
 * and a purchase in the purchase window (Add, Save) as a user would, against the server stand-in:
 * a zero quantity is refused in both, the vouchers kept carry the party and lines, and the
 * purchase window lists the purchase kept, and a piece of it scanned as returned comes back. The purchase order form action opens the order window,
 * and an order sent from it comes back numbered; the transport rate and Pay Now actions' answers
 * open their forms, Verify Barcode reads a code, imported barcodes reach the sale, and a service
 * invoice is numbered once per party (closing one service window leaves the other offering new
 * ledgers); the sale kept is shown again, Search Item's keys narrow its list and the item picked there is added;
 * a purchase line's tax is modified and the purchase is offered for payment in the foreign-currency window.
 * A sale keeps its day across time zones, goes to the ledger picked, shows its lines' totals, takes
 * an Others adjustment and a jewel allocation, and is put on credit; the foreign-currency payment
 * settles the purchase; the service allocation goes with the service invoice and settles the sale it
 * names, and a sale order's details show what the stand-in holds.
 */
public class SaleAndPurchaseTest extends StandInTest {

    /** The messages of the dialogs shown, each closed as soon as it shows. */
    static final List<String> shown = new CopyOnWriteArrayList<>();

    static {
        // The sale and purchase windows are shown on the display the build runs with.
        System.setProperty("java.awt.headless", "false");
        Thread closer = new Thread(SaleAndPurchaseTest::closeDialogs);
        closer.setDaemon(true);
        closer.start();
    }

    @Test
    public void aSaleAndAPurchaseAreKeptAndAZeroQuantityIsRefused() throws Exception {
        loggedIn();

        SalesTopComponent[] sales = new SalesTopComponent[1];
        SwingUtilities.invokeAndWait(() -> {
            sales[0] = SalesTopComponent.findInstance();
            sales[0].open();
            sales[0].getBarCodeAction(new JTextField("Sugar 1kg"), "", null, null, null);
        });
        JTable lines = find(sales[0], JTable.class, t -> true);
        waitFor(() -> lines.getRowCount() == 1);
        // Dated 12/12/2026 here, where the clock is a little ahead of the stand-in's, in another time zone.
        java.time.LocalDate entered = java.time.LocalDate.of(2026, 12, 12);
        ConnectionManager.getInstance().setServerTime(System.currentTimeMillis() - 50, "Asia/Kolkata");
        ClockSync.sync();
        SwingUtilities.invokeAndWait(() -> {
            find(sales[0], DatePicker.class, d -> true).setDate(java.util.Date.from(entered.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant()));
            sales[0].setStewardId(12L);
            lines.getModel().setValueAt("0", 0, 3);
        });
        click(sales[0], "Check Out");
        waitFor(() -> shown.contains("Total Amount cannot be Zero"));
        SwingUtilities.invokeAndWait(() -> lines.getModel().setValueAt("2", 0, 3));
        assertEquals("96.00", String.valueOf(lines.getValueAt(0, 8)));
        click(sales[0], "Check Out");
        waitFor(() -> shown.contains("Sale saved as Invoice No. 1."));
        Invoice sale = (Invoice) server.vouchers.stream()
                .filter(v -> v instanceof Invoice && ((Invoice) v).getVoucherTypeId() == null && ((Invoice) v).getAccountId() == 1L).findFirst().get();
        assertEquals(1L, sale.getAccountId());
        assertEquals(0, new BigDecimal("96").compareTo(sale.getNetAmount()));
        // The sale keeps the day entered, on the client's calendar and on the stand-in's.
        java.util.Date date = (java.util.Date) (Object) sale.getDate();
        assertEquals(entered, java.time.Instant.ofEpochMilli(date.getTime()).atZone(java.time.ZoneId.systemDefault()).toLocalDate());
        assertEquals(entered.toString(), Books.day(date));
        // The settlement follows: cash, the exact amount, and the receipt is kept.
        click(dialog("Invoice Settlement"), "Cash");
        // 50.00 handed over for the 96.00 sale and the balance looked at (focus in, then out): Post refuses it.
        Window receipt = dialog("Receipt Dialog");
        SwingUtilities.invokeAndWait(() -> {
            find(receipt, JTextField.class, f -> f.isEditable() && f.getHorizontalAlignment() == JTextField.RIGHT).setText("50");
            find(receipt, JTextField.class, f -> {
                for (java.awt.event.FocusListener l : f.getFocusListeners()) {
                    if (!f.isEditable() && l.getClass().getEnclosingClass() == com.as.client.asui.common.TouchReceiptDialog.class) {
                        l.focusGained(new java.awt.event.FocusEvent(f, java.awt.event.FocusEvent.FOCUS_GAINED));
                        l.focusLost(new java.awt.event.FocusEvent(f, java.awt.event.FocusEvent.FOCUS_LOST));
                    }
                }
                return false;
            });
        });
        click(receipt, "Post");
        waitFor(() -> shown.contains("Amount less than Invoice Ammount."));
        click(dialog("Receipt Dialog"), "Exact Cash");
        click(dialog("Receipt Dialog"), "Post");
        waitFor(() -> shown.contains("Voucher entered sucess."));
        assertEquals(1L, kept(InvoiceDraft.class).getLedgerId());
        // A sale to the ledger picked in the account search is kept with it and tops the debtors' turnover.
        SwingUtilities.invokeAndWait(() -> {
            sales[0].setLedgerForLedgerButton(4L);
            sales[0].getBarCodeAction(new JTextField("Sugar 1kg"), "", null, null, null);
        });
        waitFor(() -> lines.getRowCount() == 1);
        SwingUtilities.invokeAndWait(() -> {
            sales[0].setStewardId(12L);
            lines.getModel().setValueAt("2", 0, 3);
        });
        // Others: 10 % of the bill of 96.00 is adjusted, and the sale's total takes it.
        click(sales[0], "<html>Others</html>");
        Window others = dialog("Sale Purchse Adjustment");
        Vector<JTextField> adjustment = new Vector<>();
        find(others, JTextField.class, f -> adjustment.add(f) && false);
        assertEquals("96.00", adjustment.get(0).getText());
        SwingUtilities.invokeAndWait(() -> {
            adjustment.get(1).setText("10");
            adjustment.get(1).postActionEvent();
        });
        assertEquals("9.60", adjustment.get(2).getText());
        click(others, "OK");
        // A jewel allocation opened for the sale goes with its line.
        AllocationView view = ((DialogFrame) AppContext.getInstance().getDialogFactory()).getAllocationView(true);
        allocate(view, "Sale");
        JTextField total = find(sales[0], JTextField.class, f -> "105.60".equals(f.getText()));
        assertTrue(total != null);
        click(sales[0], "Check Out");
        waitFor(() -> shown.contains("Sale saved as Invoice No. 2."));
        Invoice credited = (Invoice) server.vouchers.stream().filter(v -> v instanceof Invoice && ((Invoice) v).getAccountId() == 4L).findFirst().get();
        assertEquals(0, new BigDecimal("105.60").compareTo(credited.getNetAmount()));
        assertEquals(1, credited.getAdjustments().size());
        assertEquals(0, new BigDecimal("120").compareTo(((com.as.common.ItemLine) ((LineItem) credited.getLineItems().get(0)).getDocumentLines().get(0)).getAmount()));
        java.util.concurrent.atomic.AtomicReference<com.as.common.messages.ReportMessage> top = new java.util.concurrent.atomic.AtomicReference<>();
        AppContext.getInstance().addListener("Startup", new Object() {
            public void setData(com.as.common.messages.ReportMessage report) {
                top.set(report);
            }
        });
        com.as.common.messages.DataRequest request = new com.as.common.messages.DataRequest();
        request.setReportType("TOP_ACCOUNTS");
        request.setGroupId(11L);
        request.setRows(1);
        request.setFast(true);
        AppContext.getInstance().sendRequest(request);
        waitFor(() -> top.get() != null);
        com.as.common.Invoice first = (com.as.common.Invoice) top.get().getRecords().iterator().next();
        assertEquals(4L, first.getAccountId());
        assertEquals(0, new BigDecimal("105.60").compareTo(first.getAmount()));
        // Credit on it shows its amount and the debtors' ledgers; the credit to one is kept, and a
        // purchase of the sale's id (each kind numbers its own) stays its party's.
        Invoice namesake = new Invoice();
        namesake.setId(credited.getId());
        namesake.setVoucherTypeId("2");
        namesake.setAccountId(5L);
        server.vouchers.add(namesake);
        click(dialog("Invoice Settlement"), "Credit");
        Window credit = dialog("Credit Settlement Dialog");
        assertTrue(find(credit, javax.swing.JPanel.class, p -> p.getBorder() instanceof javax.swing.border.TitledBorder
                && ((javax.swing.border.TitledBorder) p.getBorder()).getTitle().endsWith("Amt 105.60")) != null);
        SelectionBox accounts = find(credit, SelectionBox.class, b -> true);
        assertEquals(List.of("Mehta Stores", "Joshi Traders"), accounts.getModel().getItems(false));
        SwingUtilities.invokeAndWait(() -> {
            accounts.selectValue("Joshi Traders");
            find(credit, JTextField.class, f -> SwingUtilities.getAncestorOfClass(SelectionBox.class, f) == null).setText("On credit");
        });
        click(credit, "Submit");
        waitFor(() -> server.credits.size() == 1);
        assertEquals(7L, credited.getAccountId());
        assertEquals(5L, namesake.getAccountId());
        server.vouchers.remove(namesake);
        // Barcodes imported for a sale voucher are scanned into the open sale, a piece each.
        SwingUtilities.invokeLater(() -> new BarcodeListDialog().setBarcodes(new Vector<>(List.of("2-0-0", "2-0-0"))));
        click(dialog("Barcode List Dialog"), "Submit");
        waitFor(() -> lines.getRowCount() == 2);
        // Previous Invoices shows the sale kept again: its one line at the quantity saved.
        click(sales[0], "<html>Previous Invoices</html>");
        waitFor(() -> lines.getRowCount() == 1);
        assertEquals(0, new BigDecimal("2").compareTo(new BigDecimal(String.valueOf(lines.getValueAt(0, 3)))));
        // Search Item lists the items with their item groups and stock.
        click(sales[0], "<html><center>Search<br>Item</center></html>");
        Window search = dialog("Search Item Dialog");
        JTable found = find(search, JTable.class, t -> true);
        waitFor(() -> found.getRowCount() == AppContext.getInstance().getItemList().size());
        assertEquals("Grocery", found.getValueAt(0, 1));
        assertEquals("40.000", String.valueOf(found.getValueAt(0, 3)));
        // Its columns, the closing quantity last, all lie within the dialog.
        waitFor(() -> found.getVisibleRect().width == found.getWidth());
        // "no" typed on its keys leaves Notebook A4, Clear all the items again; the item picked
        // among those shown is added as a scanned line.
        click(search, "N");
        click(search, "O");
        assertEquals(1, found.getRowCount());
        click(search, "Clear");
        assertEquals(5, found.getRowCount());
        click(search, "N");
        click(search, "O");
        assertEquals("Notebook A4", found.getValueAt(0, 2));
        SwingUtilities.invokeAndWait(() -> found.setRowSelectionInterval(0, 0));
        click(search, "Enter");
        waitFor(() -> lines.getRowCount() == 2);
        assertEquals("60.00", String.valueOf(lines.getValueAt(1, 8)));

        PurchaseTopComponent purchase = PurchaseTopComponent.getDefault();
        SwingUtilities.invokeAndWait(purchase::open);
        Vector<JTextField> fields = new Vector<>();
        find(purchase, JTextField.class, f -> fields.add(f) && false);
        SwingUtilities.invokeAndWait(() -> fields.get(0).setText("0"));
        click(purchase, "Add");
        waitFor(() -> shown.contains("Quantity cannot be zero"));
        JComboBox<?> ledgers = find(purchase, JComboBox.class, c -> true);
        SwingUtilities.invokeAndWait(() -> {
            ledgers.setSelectedIndex(java.util.stream.IntStream.range(0, ledgers.getItemCount())
                    .filter(i -> "Patil Distributors".equals(String.valueOf(ledgers.getItemAt(i)))).findFirst().getAsInt());
            fields.get(0).setText("10");
            fields.get(1).setText("400");
        });
        click(purchase, "Add");
        // Modify Tax on the line: GST 18% of 4000 comes back as its tax.
        JTable purchaseLines = find(purchase, JTable.class, t -> t.getColumnCount() == 6);
        SwingUtilities.invokeAndWait(() -> purchaseLines.setRowSelectionInterval(0, 0));
        click(find(purchase, EntryTable.class, t -> find(t, JTable.class, j -> j == purchaseLines) != null).getPopupMenu(), "Modify Tax");
        Window modifyTax = dialog("Modify Tax");
        SwingUtilities.invokeAndWait(() -> find(modifyTax, SelectionBox.class, b -> true).selectName("GST 18%"));
        click(modifyTax, "OK");
        waitFor(() -> "720.00".equals(String.valueOf(purchaseLines.getValueAt(0, 5))));
        click(purchase, "Save");
        waitFor(() -> server.vouchers.stream().anyMatch(v -> v instanceof Invoice && "2".equals(((Invoice) v).getVoucherTypeId())));
        Invoice kept = (Invoice) server.vouchers.stream()
                .filter(v -> v instanceof Invoice && "2".equals(((Invoice) v).getVoucherTypeId())).findFirst().get();
        assertEquals(1L, kept.getInvoiceNo());
        assertEquals(0, new BigDecimal("4000").compareTo(((LineItem) kept.getLineItems().get(0)).getAmount()));
        assertEquals(0, new BigDecimal("4720").compareTo(kept.getNetAmount()));
        // A payment to the party in the foreign-currency window offers the purchase still open.
        ForeignCurrencyTopComponent foreign = ForeignCurrencyTopComponent.findInstance();
        SwingUtilities.invokeAndWait(foreign::open);
        Vector<SelectionBox> boxes = new Vector<>();
        find(foreign, SelectionBox.class, b -> boxes.add(b) && false);
        SwingUtilities.invokeAndWait(() -> {
            boxes.stream().filter(b -> b.getModel().getItems(false).contains("Payment Voucher")).findFirst().get().selectValue("Payment Voucher");
            boxes.stream().filter(b -> b.getModel().getItems(false).contains("Patil Distributors")).findFirst().get().selectValue("Patil Distributors");
        });
        waitFor(() -> boxes.stream().anyMatch(b -> "[ 1 ] Purchase-1 [4720.00]".equals(b.getModel().getItems(false).stream().findFirst().orElse(null))));
        // Paid in cash, in the company's currency, it is kept and the purchase is open no more.
        JTable rows = find(foreign, JTable.class, t -> t.getColumnCount() > 3);
        assertTrue(java.util.stream.IntStream.range(0, rows.getColumnCount()).anyMatch(i -> "INR Currency".equals(rows.getColumnName(i))));
        SwingUtilities.invokeAndWait(() -> {
            boxes.stream().filter(b -> b.getModel().getItems(false).equals(List.of("Cash", "State Bank"))).findFirst().get().selectValue("Cash");
            boxes.stream().filter(b -> b.getModel().getItems(false).contains("USD")).findFirst().get().selectValue("INR");
            boxes.stream().filter(b -> b.getModel().getItems(false).contains("[ 1 ] Purchase-1 [4720.00]")).findFirst().get().selectValue("[ 1 ] Purchase-1 [4720.00]");
        });
        click(foreign, "Add");
        waitFor(() -> rows.getRowCount() == 1);
        assertEquals("Patil Distributors", rows.getValueAt(0, 1));
        click(foreign, "Submit");
        waitFor(() -> server.vouchers.stream().anyMatch(v -> v instanceof InvoiceDraft && "FC_PAYMENT".equals(((InvoiceDraft) v).getMsg_key())
                && "P".equals(((InvoiceDraft) v).getType())));
        // The form is reset once the voucher's number comes back; a new payment to the party.
        waitFor(() -> rows.getRowCount() == 0);
        SwingUtilities.invokeAndWait(() -> {
            boxes.stream().filter(b -> b.getModel().getItems(false).contains("Payment Voucher")).findFirst().get().selectValue("Payment Voucher");
            boxes.stream().filter(b -> b.getModel().getItems(false).contains("Patil Distributors")).findFirst().get().selectValue("Patil Distributors");
        });
        waitFor(() -> boxes.stream().anyMatch(b -> "Advance".equals(b.getModel().getItems(false).stream().findFirst().orElse(null))));
        JTable list = find(purchase, JTable.class, t -> t.getColumnCount() == 3);
        waitFor(() -> list.getRowCount() == 1);
        // One opened for a purchase adds its line to the purchase.
        allocate(view, "Purchase");
        waitFor(() -> purchaseLines.getRowCount() == 1 && "120.00".equals(String.valueOf(purchaseLines.getValueAt(0, 4))));

        // A piece of that purchase returned against a sale comes back at the rate it was bought.
        GoodsReturnedDialog[] returned = new GoodsReturnedDialog[1];
        SwingUtilities.invokeAndWait(() -> returned[0] = SalesTopComponent.findInstance().GoodsReturnedDialogfindInstance());
        JTextField code = find(returned[0], JTextField.class, f -> f.getActionListeners().length > 0);
        SwingUtilities.invokeAndWait(() -> {
            code.setText("P-1");
            code.postActionEvent();
        });
        JTable goods = find(returned[0], JTable.class, t -> true);
        waitFor(() -> goods.getRowCount() == 1);
        assertEquals("400.00", String.valueOf(goods.getValueAt(0, 4)));
        SwingUtilities.invokeAndWait(returned[0]::dispose);
    }

    @Test
    public void itemCodesReturnedAgainstASaleComeBackAtTheRatesSoldAndGoToTheSale() throws Exception {
        loggedIn();
        // A sale of Notebook A4 at 55 and Sugar 1kg at 45 (their master rates are 60 and 48).
        Invoice sale = new Invoice();
        sale.setId(80L);
        sale.setAccountId(4L);
        sale.setLineItems(new Vector<>());
        for (long[] sold : new long[][] {{3, 55}, {2, 45}}) {
            LineItem line = new LineItem();
            line.setItemId(sold[0]);
            line.setRate(BigDecimal.valueOf(sold[1]));
            sale.getLineItems().add(line);
        }
        server.vouchers.add(sale);
        GoodsReturnedDialog[] returned = new GoodsReturnedDialog[1];
        SwingUtilities.invokeAndWait(() -> {
            returned[0] = SalesTopComponent.findInstance().GoodsReturnedDialogfindInstance();
            returned[0].loadGoods(new Vector<>(), 80L);
        });
        // The type and style pickers offer their names, and a type is picked by its name.
        Vector<Object> offered = new Vector<>();
        find(returned[0], SelectionBox.class, b -> offered.add(b.getModel().getItems(false)) && false);
        assertTrue(offered.contains(List.of("Loose")) && offered.contains(List.of("Plain")));
        SwingUtilities.invokeAndWait(() -> find(returned[0], SelectionBox.class, b -> b.getModel().getItems(false).contains("Loose")).selectValue("Loose"));
        JTextField code = find(returned[0], JTextField.class, f -> f.getActionListeners().length > 0);
        for (String scanned : new String[] {"3-0-0", "2-0-0-3-40"}) {
            SwingUtilities.invokeAndWait(() -> {
                code.setText(scanned);
                code.postActionEvent();
            });
        }
        JTable goods = find(returned[0], JTable.class, t -> true);
        waitFor(() -> goods.getRowCount() == 2);
        assertEquals(List.of("55.00", "3.00", "45.00"), List.of(String.valueOf(goods.getValueAt(0, 4)),
                String.valueOf(goods.getValueAt(1, 3)), String.valueOf(goods.getValueAt(1, 4))));
        click(returned[0], "Submit");
        waitFor(() -> !returned[0].isDisplayable());
        assertEquals(2, SalesTopComponent.findInstance().getGoodsRetrn().size());
        server.vouchers.remove(sale);
    }

    @Test
    public void aJewelAllocationToModifyShowsItsChargesAndIsSentOnceConfirmed() throws Exception {
        loggedIn();
        com.as.common.ItemLine rice = new com.as.common.ItemLine();
        rice.setItemId(1);
        rice.setWeight(new BigDecimal("2"));
        rice.setRate(new BigDecimal("450"));
        rice.setMakingPercent(new BigDecimal("10"));
        com.as.common.ItemLine sugar = new com.as.common.ItemLine();
        sugar.setItemId(2);
        sugar.setWeight(new BigDecimal("3"));
        sugar.setRate(new BigDecimal("48"));
        sugar.setPolishPercent(new BigDecimal("5"));
        AllocationView view = ((DialogFrame) AppContext.getInstance().getDialogFactory()).getAllocationView(true);
        SwingUtilities.invokeAndWait(() -> {
            view.setType("GET_ALLOC_FOR_MOD");
            view.loadAllocation(new Vector<>(List.of(rice, sugar)), new BigDecimal("5"), "Sugar 1kg");
        });
        // 10 % of 2 making at 100 and 5 % of 3 polish at 50.
        JTable rows = find(view, JTable.class, t -> true);
        assertEquals(List.of("Making Charges", "20.00", "Polish Charges", "7.50"),
                List.of(rows.getValueAt(2, 1), rows.getValueAt(2, 4), rows.getValueAt(3, 1), rows.getValueAt(3, 4)));
        // Confirmed, the modification goes to the stand-in, which logs it.
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(log, true));
        try {
            click(view.getContentPane(), "Submit");
            waitFor(() -> shown.contains("Are you sure you want to modify") && log.toString().contains("AllocationRequest"));
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void theOrderFormActionOpensTheOrderWindowAndAnOrderSentIsNumbered() throws Exception {
        loggedIn();

        SwingUtilities.invokeAndWait(() -> SystemAction.get(PurchaseOrderFormAction.class).performAction());
        waitFor(() -> PurchaseOrderTopComponent.findInstance().isOpened());
        Invoice order = new Invoice();
        order.setAccountId(5L);
        ClockSync.send(new ResponseMessage(order, "CreatePurchaseOrder"), 1);
        waitFor(() -> shown.stream().anyMatch(m -> m.contains("Order number: PO-1")));
    }

    @Test
    public void theOtherDetailsOfASaleShowTheLedgersDetailsAndDestinations() throws Exception {
        AppContext context = loggedIn();
        // Opened as another module opens it, for a sale to Mehta Stores: titled, domestic captions.
        com.as.common.messages.SaleDetailsMessage sale = new com.as.common.messages.SaleDetailsMessage();
        sale.setAccountId(4L);
        SalePurchaseOtherDetails[] details = new SalePurchaseOtherDetails[1];
        SwingUtilities.invokeAndWait(() -> {
            details[0] = context.getWindowRegistry().getSalePurchaseOtherDetails(true, null);
            details[0].setupFromMessage(sale);
            details[0].setVisible(true);
        });
        assertEquals("Other Details:www.vendor.example", details[0].getTitle());
        assertTrue(find(details[0], JLabel.class, l -> "Gr Vehicle".equals(l.getText())) != null);
        // A ledger's name typed in Destination gives its name, GSTIN and address.
        JTextField destination = find(details[0], JTextField.class, f -> "Destination".equals(f.getToolTipText()));
        SwingUtilities.invokeAndWait(() -> {
            destination.setText("Joshi Traders");
            destination.postActionEvent();
        });
        assertEquals("Joshi Traders<br>GSTN: 27AADCJ2468L1Z788 Laxmi Road Pune", destination.getText());
        // The ledger picked, Search (the pointer on it) offers the ledger's destinations.
        AbstractButton search = find(details[0], AbstractButton.class, b -> "Search".equals(b.getText()));
        SwingUtilities.invokeAndWait(() -> details[0].setSelectedEntry("Mehta Stores"));
        java.awt.Point at = search.getLocationOnScreen();
        new java.awt.Robot().mouseMove(at.x + 5, at.y + 5);
        click(details[0], "Search");
        waitFor(() -> java.util.Arrays.stream(Window.getWindows())
                .anyMatch(w -> find(w, javax.swing.JMenuItem.class, m -> "Mumbai".equals(m.getText()) && m.isShowing()) != null));
        SwingUtilities.invokeAndWait(details[0]::dispose);
    }

    @Test
    public void theTransportRatePayNowAndVerifyBarcodeFormsOpen() throws Exception {
        AppContext context = loggedIn();

        SwingUtilities.invokeAndWait(() -> SystemAction.get(TransportRateAction.class).performAction());
        waitFor(() -> shown.contains("Module 5001 is not installed."));
        SwingUtilities.invokeAndWait(() -> SystemAction.get(OnlinePayment.class).performAction());
        waitFor(() -> context.getWindowRegistry().getResetPasswordDialog(false) != null
                && context.getWindowRegistry().getResetPasswordDialog(false).isShowing());
        ResetPasswordDialog pay = context.getWindowRegistry().getResetPasswordDialog(false);
        JTextField amount = find(pay, JTextField.class, f -> "2360.00".equals(f.getText()));
        SwingUtilities.invokeLater(pay::dispose);
        assertTrue(amount != null);

        SwingUtilities.invokeAndWait(() -> SystemAction.get(Verify_BarcodeAction.class).performAction());
        Window verify = dialog("Verify Barcode");
        JTextField code = find(verify, JTextField.class, f -> true);
        SwingUtilities.invokeAndWait(() -> {
            code.setText("2-0-0");
            code.postActionEvent();
        });
        assertTrue(find(verify, JLabel.class, l -> "Item : Sugar 1kg".equals(l.getText())) != null);
    }

    @Test
    public void aServiceInvoiceIsNumberedAndItsNumberRefusedAgainForTheParty() throws Exception {
        loggedIn();
        JournalSaleInvoiceTopComponent window = JournalSaleInvoiceTopComponent.findInstance();
        SwingUtilities.invokeAndWait(window::open);
        // The form's own text fields in order: invoice no., description, amount, tax amount.
        Vector<JTextField> fields = new Vector<>();
        find(window, JTextField.class, f -> f.getParent().getLayout() instanceof java.awt.GridLayout && fields.add(f) && false);
        for (int attempt = 0; attempt < 2; attempt++) {
            SwingUtilities.invokeAndWait(() -> {
                find(window, SelectionBox.class, b -> true).selectName("Mehta Stores");
                fields.get(0).setText("S-7");
                fields.get(2).setText("100");
            });
            click(window, "Submit");
            String answer = attempt == 0 ? "Voucher no : 1 entered successfully" : "Due to duplicate Invoice number";
            waitFor(() -> shown.stream().anyMatch(m -> m.startsWith(answer)));
        }
    }

    @Test
    public void closingOneServiceWindowLeavesTheOtherOfferingNewLedgers() throws Exception {
        AppContext context = loggedIn();
        org.openide.windows.TopComponent[] windows = {JournalSaleInvoiceTopComponent.findInstance(), JournalInvoiceTopComponent.findInstance()};
        SwingUtilities.invokeAndWait(() -> java.util.Arrays.stream(windows).forEach(org.openide.windows.TopComponent::open));
        // Each closed in turn while the other stays open: a ledger created then is offered in the other.
        for (int closed = 0; closed < 2; closed++) {
            org.openide.windows.TopComponent gone = windows[closed];
            SwingUtilities.invokeAndWait(gone::close);
            com.as.common.messages.Account2 ledger = new com.as.common.messages.Account2();
            ledger.setName("Kiran Traders " + closed);
            context.addLedger(ledger);
            SelectionBox ledgers = find(windows[1 - closed], SelectionBox.class, b -> true);
            waitFor(() -> ledgers.getModel().getItems(false).contains(ledger.getName()));
            SwingUtilities.invokeAndWait(gone::open);
        }
        SwingUtilities.invokeAndWait(() -> java.util.Arrays.stream(windows).forEach(org.openide.windows.TopComponent::close));
    }

    @Test
    public void theServiceAllocationAndTheOrderDetailsShowWhatTheStandInHolds() throws Exception {
        AppContext context = loggedIn();
        // A sale of 500 and a purchase of 700 of Patil Distributors held, open, of one id: picking the
        // account in the allocation lists them; 200 of the sale allocated goes with the service invoice.
        for (String type : new String[] {null, "2"}) {
            Invoice held = new Invoice();
            held.setId(90L);
            held.setInvoiceNo(90L);
            held.setAccountId(5L);
            held.setVoucherTypeId(type);
            held.setNetAmount(new BigDecimal(type == null ? "500" : "700"));
            server.vouchers.add(held);
        }
        SelectionBox invoices = allocated(context, "S-90 [ 500 ]");
        SwingUtilities.invokeAndWait(() -> invoices.selectValue("S-90 [ 500 ]"));
        click(dialog("Allocation"), "Add");
        click(dialog("Allocation"), "Submit");
        JournalInvoiceTopComponent window = JournalInvoiceTopComponent.findInstance();
        SwingUtilities.invokeAndWait(window::open);
        Vector<JTextField> fields = new Vector<>();
        find(window, JTextField.class, f -> f.getParent().getLayout() instanceof java.awt.GridLayout && fields.add(f) && false);
        SwingUtilities.invokeAndWait(() -> {
            find(window, SelectionBox.class, b -> true).selectName("Patil Distributors");
            fields.get(0).setText("J-1");
            fields.get(2).setText("200");
        });
        long answered = shown.stream().filter(m -> m.startsWith("Voucher no : ")).count();
        click(window, "Submit");
        // The sale is open by what is left of it, the purchase of its id as it was.
        waitFor(() -> shown.stream().filter(m -> m.startsWith("Voucher no : ")).count() > answered);
        SelectionBox left = allocated(context, "S-90 [ 300.00 ]");
        assertTrue(left.getModel().getItems(false).contains("P-90 [ 700 ]"));
        SwingUtilities.invokeAndWait(dialog("Allocation")::dispose);
        server.vouchers.removeIf(v -> v instanceof com.as.common.messages.PrintRequest || v instanceof Invoice && Long.valueOf(90L).equals(((Invoice) v).getId()));
        shown.removeIf(m -> m.startsWith("Voucher no : "));
        // The transaction details of an order modified are kept, and what is kept is told.
        com.as.common.messages.SaleOrderItem line = new com.as.common.messages.SaleOrderItem();
        line.setItemName("Notebook A4");
        com.as.common.messages.ModuleMessage modify = new com.as.common.messages.ModuleMessage();
        modify.setItems(new Vector<>(List.of(line)));
        modify.setCommand("MODIFY_SO_TRAN_DETAIL");
        modify.setReferenceId(7L);
        modify.setModuleName("FIN");
        context.sendMessage(modify);
        waitFor(() -> shown.contains("Order 7 transaction details kept: Notebook A4"));
    }

    @Test
    public void deletingTheTotalsRowOfTheServiceAllocationKeepsBothAllocations() throws Exception {
        AppContext context = loggedIn();
        // A sale (id 90) and a purchase (id 91) of Patil Distributors held, 50 of each allocated.
        for (long id : new long[] {90L, 91L}) {
            Invoice held = new Invoice();
            held.setId(id);
            held.setInvoiceNo(id);
            held.setAccountId(5L);
            held.setVoucherTypeId(id == 90L ? null : "2");
            held.setNetAmount(new BigDecimal("500"));
            server.vouchers.add(held);
        }
        SelectionBox invoices = allocated(context, "S-90 [ 500 ]");
        Window allocation = dialog("Allocation");
        JTextField amount = find(allocation, JTextField.class, f -> SwingUtilities.getAncestorOfClass(SelectionBox.class, f) == null);
        JTable rows = find(allocation, JTable.class, t -> SwingUtilities.getAncestorOfClass(SelectionBox.class, t) == null);
        for (String invoice : new String[] {"S-90 [ 500 ]", "P-91 [ 500 ]"}) {
            SwingUtilities.invokeAndWait(() -> {
                invoices.selectValue(invoice);
                amount.setText("50");
            });
            click(allocation, "Add");
        }
        waitFor(() -> rows.getRowCount() == 3);
        // The totals row (last) selected and deleted: nothing goes, both allocations stay.
        SwingUtilities.invokeAndWait(() -> rows.setRowSelectionInterval(2, 2));
        click(allocation, "Delete");
        assertEquals(3, rows.getRowCount());
        SwingUtilities.invokeAndWait(allocation::dispose);
        server.vouchers.removeIf(v -> v instanceof Invoice && java.util.Arrays.asList(90L, 91L).contains(((Invoice) v).getId()));
    }

    /** Opens the service invoice allocation of 200 as its opener does, picks Patil Distributors and returns its invoices once one lists. */
    private static SelectionBox allocated(AppContext context, String listed) throws Exception {
        AllocationDialog opened = context.getWindowRegistry().getAllocationDialog(true);
        opened.content.setTotal(new BigDecimal("200"));
        SwingUtilities.invokeLater(() -> opened.setVisible(true));
        Vector<SelectionBox> boxes = new Vector<>();
        find(dialog("Allocation"), SelectionBox.class, b -> boxes.add(b) && false);
        SwingUtilities.invokeAndWait(() -> boxes.get(0).selectValue("Patil Distributors"));
        waitFor(() -> boxes.get(1).getModel().getItems(false).contains(listed));
        return boxes.get(1);
    }

    /** Submits a jewel allocation of 2 Notebook A4 at 60 for the form named. */
    private static void allocate(AllocationView view, String type) throws Exception {
        com.as.common.ItemLine notebook = new com.as.common.ItemLine();
        notebook.setItemId(3);
        notebook.setWeight(new BigDecimal("2"));
        notebook.setRate(new BigDecimal("60"));
        SwingUtilities.invokeAndWait(() -> {
            view.setType(type);
            view.loadAllocation(new Vector<>(List.of(notebook)), new BigDecimal("2"), "Sugar 1kg");
        });
        click(view.getContentPane(), "Submit");
    }

    @Test
    public void aSaleLinesAttributesAreGivenOnThatSameLine() throws Exception {
        loggedIn();
        SalesTopComponent[] sales = new SalesTopComponent[1];
        SwingUtilities.invokeAndWait(() -> {
            sales[0] = SalesTopComponent.findInstance();
            sales[0].open();
            sales[0].getJPanel().resetForm();
            sales[0].getBarCodeAction(new JTextField("Sugar 1kg"), "", null, null, null);
        });
        EntryTable lines = find(sales[0], EntryTable.class, t -> true);
        waitFor(() -> lines.getRows().size() == 1);
        LineItem sugar = (LineItem) lines.getRows().get(0);
        SwingUtilities.invokeAndWait(() -> sales[0].openItemAttributeDialog(sugar, sugar.getItemName(), sugar.getQuantity(), sugar.getRate(), null, true));
        Window attributes = dialog("Item Attributes Dialog");
        JTable table = find(attributes, JTable.class, t -> true);
        assertEquals(List.of("Colour", "Size"), List.of(table.getValueAt(0, 1), table.getValueAt(1, 1)));
        SwingUtilities.invokeAndWait(() -> table.getModel().setValueAt("Red", 0, 2));
        click(attributes, "Submit");
        assertEquals(List.of(sugar), lines.getRows());
        assertEquals(1, lines.getTable().getRowCount());
        assertEquals(List.of("Red"), List.of(((com.as.common.messages.DocumentLine) sugar.getAttributes().get(0)).getOldName()));
        assertEquals(1, sugar.getAttributes().size());
        // The line's attributes are its own copies: the next Sugar 1kg line starts blank.
        Object master = ((java.util.Vector<?>) com.as.client.asui.common.AppState.getInstance().getItemAttributeMap().get(Long.valueOf(sugar.getItemId()))).get(0);
        assertEquals(null, ((com.as.common.messages.DocumentLine) master).getOldName());
        SwingUtilities.invokeAndWait(() -> sales[0].getJPanel().resetForm());
    }

    /** The client's context, logged in as the administrator with the login snapshot taken. */
    static AppContext loggedIn() throws InterruptedException {
        AppContext context = AppContext.getInstance();
        assertTrue(ConnectionManager.getInstance().isConnected());
        waitFor(() -> !context.getCompanyName().isEmpty());
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null && !context.getItemMasterList().isEmpty());
        return context;
    }

    /** The dialog showing whose title starts with that text, once it shows. */
    private static Window dialog(String title) throws InterruptedException {
        waitFor(() -> showing(title) != null);
        return showing(title);
    }

    private static Window showing(String title) {
        return java.util.Arrays.stream(Window.getWindows())
                .filter(w -> w.isShowing() && w instanceof JDialog && ((JDialog) w).getTitle().startsWith(title)).findFirst().orElse(null);
    }

    /** The first voucher of that class the stand-in keeps, or null. */
    private static <T> T kept(Class<T> type) {
        return server.vouchers.stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    /** Presses the button with that text, later on the Swing thread (its dialogs then show). */
    static void click(Container root, String text) throws Exception {
        AbstractButton button = find(root, AbstractButton.class, b -> text.equals(b.getText()));
        SwingUtilities.invokeLater(button::doClick);
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** The first component of that type under the root that the test accepts, or null. */
    static <T> T find(Component root, Class<T> type, Predicate<T> accepted) {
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

    private static void closeDialogs() {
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

    @Test
    public void aSaleWindowClosedAfterItsSaleHearsNothingMore() throws Exception {
        loggedIn();
        SalesTopComponent[] sales = new SalesTopComponent[2];
        SwingUtilities.invokeAndWait(() -> {
            sales[0] = SalesTopComponent.findInstance();
            sales[0].open();
            sales[0].getJPanel().resetForm();
            sales[0].getBarCodeAction(new JTextField("Sugar 1kg"), "", null, null, null);
        });
        JTable closed = find(sales[0], JTable.class, t -> true);
        waitFor(() -> closed.getRowCount() == 1);
        SwingUtilities.invokeAndWait(() -> sales[0].setStewardId(12L));
        click(sales[0], "Check Out");
        SwingUtilities.invokeAndWait(dialog("Invoice Settlement")::dispose);
        // Closed and opened again, the window's scan reaches the window opened only.
        SwingUtilities.invokeAndWait(() -> {
            sales[0].close();
            sales[1] = SalesTopComponent.findInstance();
            sales[1].open();
            sales[1].getBarCodeAction(new JTextField("Sugar 1kg"), "", null, null, null);
        });
        JTable lines = find(sales[1], JTable.class, t -> true);
        waitFor(() -> lines.getRowCount() == 1);
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(0, closed.getRowCount());
    }
}
