package com.as.client.asui.common;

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
        AppContext.getInstance().handle(login);
        LineItem rice = new LineItem();
        rice.setItemName("Basmati Rice 5kg");
        rice.setQuantity(new BigDecimal("2"));
        rice.setRate(new BigDecimal("450"));
        Invoice order = new Invoice();
        order.setLineItems(new Vector<>(List.of(rice)));
        AllocationForm.printOrder(order, false);
        assertNotNull(viewer("Purchase Order # null"));
    }

    @Test
    public void aReportTablePrintsIntoTheViewer() {
        ClientUpdateMessage greeting = new ClientUpdateMessage();
        CompanyMessage company = new CompanyMessage();
        company.setName("Shree Ganesh Traders");
        greeting.setCompany(company);
        AppContext.getInstance().handle(greeting);
        ContentPanel panel = new ContentPanel();
        panel.setTitle("Unadjusted Accounts");
        ReportMessage report = new ReportMessage();
        report.setReportType("UN_ADJUSTED_ACCOUNT");
        report.setAcceptances(new Vector<>(List.of(java.util.Map.of("Party", "Mehta Stores"))));
        panel.onMessage(report);
        panel.getReportTable().printTable(false);
        assertNotNull(viewer("Unadjusted Accounts"));
    }

    @Test
    public void aReportTablesMenuOpensTheCrossTabOfItsRows() {
        ContentPanel panel = new ContentPanel();
        panel.setTitle("Unadjusted Accounts");
        ReportMessage report = new ReportMessage();
        report.setReportType("UN_ADJUSTED_ACCOUNT");
        report.setAcceptances(new Vector<>(List.of(java.util.Map.of("Party", "Mehta Stores", "Amount", new BigDecimal("680")))));
        panel.onMessage(report);
        for (java.awt.Component item : panel.getReportTable().getPopupMenu().getComponents()) {
            if (item instanceof javax.swing.JMenuItem && "Cross Tab".equals(((javax.swing.JMenuItem) item).getText())) {
                ((javax.swing.JMenuItem) item).doClick();
            }
        }
        CrossTabDialog dialog = null;
        for (java.awt.Window window : java.awt.Window.getWindows()) {
            if (window instanceof CrossTabDialog && window.isVisible()) {
                dialog = (CrossTabDialog) window;
                dialog.dispose();
            }
        }
        assertNotNull(dialog);
    }

    @Test
    public void purchaseStickersPrintThroughTheirLayout() {
        com.as.common.InvoiceEntry purchase = new com.as.common.InvoiceEntry();
        StickerPrinter printer = new StickerPrinter();
        printer.setItems(new Vector<>(List.of(purchase)));
        printer.printPurchaseStickers();
        assertNotNull(viewer("Print Purchase Stickers"));
    }
}
