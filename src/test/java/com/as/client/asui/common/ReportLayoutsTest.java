/*
 * Opens report viewers through four printing paths and checks that a visible ReportViewer with the
 * expected title appears: a chart printer, a purchase order, a report table and purchase stickers.
 * The purchase order and report table tests first hand AppContext a ClientUpdateMessage carrying
 * the voucher type or company. A separate test drives a report table's popup menu. Cross Tab opens
 * a dialog with a value column preselected, and Flexible Report pivots the selected row into a new
 * top component whose table is then inspected. The helpers search open frames and windows and walk
 * component trees depth first.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Frame;
import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import com.as.client.charts.messages.ChartDataPoint;
import com.as.common.LineItem;
import com.as.common.messages.ClientUpdateMessage;
import com.as.common.messages.CompanyMessage;
import com.as.common.messages.Invoice;
import com.as.common.messages.ReportMessage;
import com.as.common.messages.VoucherType;
import com.as.report.ReportViewer;

/**
 * Printed reports open in the viewer from the layouts the module ships.
 */
public class ReportLayoutsTest {

    /** The open viewer of that title, closed once found. */
    private static ReportViewer viewer(String title) {
        // Frame.getFrames also returns frames that were disposed but not yet collected, so only
        // visible ones count. Disposing the viewer once found keeps a later test from matching it
        // again.
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof ReportViewer && frame.isVisible() && title.equals(frame.getTitle())) {
                frame.dispose();
                return (ReportViewer) frame;
            }
        }
        return null;
    }

    @Test
    public void aChartReportPrintsThroughItsLayout() {
        ChartDataPoint sales = new ChartDataPoint();
        sales.setName("Mehta Stores");
        sales.setAmount(new BigDecimal("1180.00"));
        // The assertion expects the viewer titled with the first argument.
        new ReportPrinter(new Vector<>(List.of(sales))).printReport("Sales by Party", "", "", false, false);
        assertNotNull(viewer("Sales by Party"));
    }

    @Test
    public void aPurchaseOrderPrintsThroughItsVoucherTypesLayout() {
        VoucherType orders = new VoucherType();
        orders.setId(-1L);
        orders.setCategory(2);
        orders.setFormatId(6);
        ClientUpdateMessage login = new ClientUpdateMessage();
        login.setLoggedIn(true);
        login.getMasters().put("voucherTypes", new Vector<Object>(List.of(orders)));
        // The login message puts this voucher type into the masters before printOrder runs.
        AppContext.getInstance().handle(login);
        LineItem rice = new LineItem();
        rice.setItemName("Basmati Rice 5kg");
        rice.setQuantity(new BigDecimal("2"));
        rice.setRate(new BigDecimal("450"));
        Invoice order = new Invoice();
        order.setLineItems(new Vector<>(List.of(rice)));
        AllocationForm.printOrder(order, false);
        // The order's number is never set, so the expected title ends in "null".
        assertNotNull(viewer("Purchase Order # null"));
    }

    @Test
    public void aReportTablePrintsIntoTheViewer() {
        ClientUpdateMessage greeting = new ClientUpdateMessage();
        CompanyMessage company = new CompanyMessage();
        company.setName("Shree Ganesh Traders");
        greeting.setCompany(company);
        // This message is not marked logged in; it only carries the company.
        AppContext.getInstance().handle(greeting);
        ContentPanel panel = new ContentPanel();
        panel.setTitle("Unadjusted Accounts");
        ReportMessage report = new ReportMessage();
        report.setReportType("UN_ADJUSTED_ACCOUNT");
        report.setAcceptances(new Vector<>(List.of(java.util.Map.of("Party", "Mehta Stores"))));
        // onMessage fills the panel's report table from the acceptance rows; printing then opens a
        // viewer titled after the panel.
        panel.onMessage(report);
        panel.getReportTable().printTable(false);
        assertNotNull(viewer("Unadjusted Accounts"));
    }

    /** The first visible window of that type, or null. */
    private static <T> T window(Class<T> type) {
        for (java.awt.Window window : java.awt.Window.getWindows()) {
            if (type.isInstance(window) && window.isVisible()) {
                return type.cast(window);
            }
        }
        return null;
    }

    /** Every component inside the container, depth first. */
    private static List<java.awt.Component> all(java.awt.Container in) {
        List<java.awt.Component> found = new java.util.ArrayList<>();
        for (java.awt.Component c : in.getComponents()) {
            found.add(c);
            if (c instanceof java.awt.Container) {
                found.addAll(all((java.awt.Container) c));
            }
        }
        return found;
    }

    private static void click(ContentPanel panel, String item) {
        // Clicks every popup item with that exact text; doClick fires the item's action without
        // the popup being shown.
        for (java.awt.Component c : panel.getReportTable().getPopupMenu().getComponents()) {
            if (c instanceof javax.swing.JMenuItem && item.equals(((javax.swing.JMenuItem) c).getText())) {
                ((javax.swing.JMenuItem) c).doClick();
            }
        }
    }

    @Test
    public void aReportTablesPivotsOfferItsColumnsAndTheFlexibleReportPivotsTheSelectedRows() {
        ContentPanel panel = new ContentPanel();
        panel.setTitle("Unadjusted Accounts");
        ReportMessage report = new ReportMessage();
        report.setReportType("UN_ADJUSTED_ACCOUNT");
        // Party and Number hold text and Amount holds a BigDecimal. The assertions below expect
        // the text columns among the row choices and Amount, then Count, among the value choices.
        report.setAcceptances(new Vector<>(List.of(
                java.util.Map.of("Party", "Mehta Stores", "Number", "S/1", "Amount", new BigDecimal("680")),
                java.util.Map.of("Party", "Patil Distributors", "Number", "S/2", "Amount", new BigDecimal("500")))));
        panel.onMessage(report);
        click(panel, "Cross Tab");
        CrossTabDialog crossTab = window(CrossTabDialog.class);
        // Disposed before the assertion, so a failing check does not leave the dialog open; its
        // fields stay readable after dispose.
        crossTab.dispose();
        assertEquals("Amount", crossTab.valueField.getSelectedValue());

        // Only row 1, the second record, is selected, so the pivot is expected to hold one row.
        panel.getReportTable().getTable().setRowSelectionInterval(1, 1);
        click(panel, "Flexible Report");
        FlexibleReportDialog flexible = window(FlexibleReportDialog.class);
        List<SelectionBox> boxes = new java.util.ArrayList<>();
        for (java.awt.Component c : all(flexible)) {
            if (c instanceof SelectionBox) {
                boxes.add((SelectionBox) c);
            }
        }
        // Compared as sets because Map.of gives no fixed iteration order for the text columns.
        assertEquals(java.util.Set.of("Party", "Number"), new java.util.HashSet<>(boxes.get(0).getModel().getItems(false)));
        assertEquals(List.of("Amount", "Count"), boxes.get(1).getModel().getItems(false));
        boxes.get(0).setText("Party");
        flexible.columnNameField.setText("Number");
        boxes.get(1).setText("Amount");
        // With the row, column and value fields set, the assertions expect one row: S/2 in column
        // 1, and column 2 named after the selected party and holding 500.00 at scale two.
        flexible.generateReport();
        javax.swing.JTable pivot = null;
        // The loop keeps the last ContentPanel found inside the top component; if there is none,
        // pivot stays null.
        for (java.awt.Component c : all(AppContext.getInstance().findTopComponent("Flexible Report"))) {
            pivot = c instanceof ContentPanel ? ((ContentPanel) c).getReportTable().getTable() : pivot;
        }
        assertEquals(1, pivot.getRowCount());
        assertEquals(List.of("S/2", new BigDecimal("500.00")), List.of(pivot.getValueAt(0, 1), pivot.getValueAt(0, 2)));
        assertEquals("Patil Distributors", pivot.getColumnName(2));
    }

    @Test
    public void purchaseStickersPrintThroughTheirLayout() {
        // The purchase entry is left empty; only the opening of the sticker viewer is checked.
        com.as.common.InvoiceEntry purchase = new com.as.common.InvoiceEntry();
        StickerPrinter printer = new StickerPrinter();
        printer.setItems(new Vector<>(List.of(purchase)));
        printer.printPurchaseStickers();
        assertNotNull(viewer("Print Purchase Stickers"));
    }
}
