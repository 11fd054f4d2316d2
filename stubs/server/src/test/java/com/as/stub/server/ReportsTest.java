package com.as.stub.server;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.DialogFrame;
import com.as.client.asui.common.PurchaseStickerPrinter;
import com.as.client.asui.common.StickerPrinter;
import com.as.client.asui.common.TrackingRecordService;
import com.as.client.asui.common.VoucherFactory;
import com.as.client.asui.commonUI.BarCodeAdvanceDialog;
import com.as.client.asui.commonUI.DailyInformationDialog;
import com.as.common.Charge;
import com.as.common.LineItem;
import com.as.common.RateRecord;
import com.as.common.messages.BarcodeData;
import com.as.common.messages.Group;
import com.as.common.messages.Account2;
import com.as.common.messages.EntryList;
import com.as.common.messages.Invoice;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.ModuleMessage;
import com.as.common.messages.ReportMessage;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Reports the stand-in computes from the vouchers it holds, read through the client's context,
 * and the stickers and barcode labels the client prints.
 */
public class ReportsTest extends WindowStandInTest {

    private static BigDecimal balance(AppContext context, long ledgerId) {
        for (Object row : context.getAccountBalances()) {
            if (((Account2) row).getId() == ledgerId) {
                return ((Account2) row).getBalance();
            }
        }
        return null;
    }

    /** A sale of 1180 (180 tax) to Mehta Stores of two Basmati Rice, and a receipt of 500 against it. */
    private static void saleAndReceipt() {
        if (!server.vouchers.isEmpty()) {
            return;
        }
        Invoice sale = new Invoice();
        sale.setId(9L);
        sale.setAccountId(4);
        sale.setNetAmount(new BigDecimal("1180"));
        sale.setTaxTotal(new BigDecimal("180"));
        LineItem rice = new LineItem();
        rice.setItemId(1);
        rice.setQuantity(new BigDecimal("2"));
        sale.setLineItems(new Vector<>(List.of(rice)));
        server.vouchers.add(sale);
        server.vouchers.add(VoucherFactory.createVoucher(1, null, "R",
                new Vector<>(List.of(VoucherFactory.createAdjustment(9L, new BigDecimal("500"), 1, "S", null, null, null, "C")))));
    }

    @Test
    public void theLoginCarriesTheBalancesAndStockThatTheVouchersMake() throws Exception {
        saleAndReceipt();
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null);
        assertEquals(new BigDecimal("680"), balance(context, 4));
        assertEquals(new BigDecimal("500"), balance(context, 1));
        assertEquals(new BigDecimal("-1000"), balance(context, 2));
        assertEquals(new BigDecimal("-180"), balance(context, 6));
        // 40 held at the start (the data file's stock), 2 sold: the sale window's Closing column shows 38.
        ItemMaster held = (ItemMaster) context.getStockItems().get(0);
        assertEquals(new BigDecimal("38"), held.getQuantity());
        assertEquals(new BigDecimal("17100.00"), held.getValue());
        assertEquals("38.000", context.getNumberUtil().getClosingStock(1, null));
    }

    @Test
    public void theStartupWindowsUnadjustedAccountsAreTheSalesNotFullySettled() throws Exception {
        saleAndReceipt();
        AppContext context = AppContext.getInstance();
        AtomicReference<ReportMessage> answer = new AtomicReference<>();
        context.addListener("Startup", new Object() {
            public void setData(ReportMessage report) {
                answer.set(report);
            }
        });
        EntryList request = new EntryList();
        request.setReportType("UN_ADJUSTED_ACCOUNT");
        request.setModuleName("FIN");
        context.sendRequest(request);
        waitFor(() -> answer.get() != null);
        Map<?, ?> row = (Map<?, ?>) answer.get().getAcceptances().get(0);
        assertEquals("Mehta Stores", row.get("Party"));
        assertEquals(new BigDecimal("680"), row.get("Unadjusted"));
    }

    /** The SMS left that Daily Information shows, with the banker buttons it shows; clicks the one of the caption given. */
    private static String dailyInformation(String click) {
        DailyInformationDialog dialog = new DailyInformationDialog();
        StringBuilder shown = new StringBuilder();
        for (Component c : components(dialog.getContentPane())) {
            if (c instanceof JLabel && ((JLabel) c).getText().startsWith("SMS Left")) {
                shown.insert(0, ((JLabel) c).getText());
            } else if (c instanceof JButton && ((JButton) c).getText().endsWith("(Banker)") && c.isVisible()) {
                shown.append(", ").append(((JButton) c).getText());
                if (((JButton) c).getText().equals(click)) {
                    ((JButton) c).doClick();
                }
            }
        }
        dialog.dispose();
        return shown.toString();
    }

    @Test
    public void dailyInformationShowsTheSmsLeftAndSendsTheDaysCashSummaryAndDuesBySms() throws Exception {
        saleAndReceipt();
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> "SMS Left: 250, Due SMS (Banker), Over Due SMS (Banker)".equals(dailyInformation(null)));
        ModuleMessage daily = new ModuleMessage();
        daily.setCode("DAY_CASH_SUMMARY");
        daily.setDate("2026-12-12");
        daily.setModuleName("CORD");
        daily.setRows(7);
        context.openModule(daily, true);
        waitFor(() -> !server.smsSent.isEmpty());
        assertEquals("To 9800000001: Cash summary 2026-12-12: opening 0, received 500, paid 0, closing 500", server.smsSent.get(0));
        waitFor(() -> dailyInformation(null).startsWith("SMS Left: 249"));
        // A banker button sends the dues the debtors owe, not the cash summary again.
        dailyInformation("Due SMS (Banker)");
        waitFor(() -> server.smsSent.size() == 2);
        assertEquals("To 9800000001: Dues " + java.time.LocalDate.now() + ": Mehta Stores 680, total 680", server.smsSent.get(1));
    }

    /** The statement the call asks for after a login as admin, as its report window (under the key) is given it. */
    private static ReportMessage statement(String key, Runnable call) throws Exception {
        saleAndReceipt();
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null);
        AtomicReference<ReportMessage> answer = new AtomicReference<>();
        context.addListener(key, new Object() {
            public void setResponse(ReportMessage report) {
                answer.set(report);
            }
        });
        call.run();
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void anAccountStatementRunsTheLedgersBalanceThroughItsVouchers() throws Exception {
        ReportMessage answer = statement("Account Statement",
                () -> TrackingRecordService.saveTrackingRecord(4, new java.util.Date(0), new java.util.Date(), "A"));
        assertEquals(3, answer.getAcceptances().size());
        assertEquals(new BigDecimal("680"), ((Map<?, ?>) answer.getAcceptances().get(2)).get("Balance"));
    }

    @Test
    public void anotherModuleFindsALedgersStatementByItsName() throws Exception {
        ReportMessage answer = statement("Account Statement", () -> TrackingRecordService.getInstance().printMasterDetails("Mehta Stores"));
        assertEquals(4, answer.getAccountId());
        assertEquals(new BigDecimal("680"), ((Map<?, ?>) answer.getAcceptances().get(2)).get("Balance"));
    }

    @Test
    public void anItemsStatementRunsItsStockThroughItsSalesAndPurchases() throws Exception {
        ReportMessage answer = statement("Item Statement", () -> TrackingRecordService.getInstance().printOrderDetails("Basmati Rice 5kg"));
        assertEquals(new BigDecimal("40"), ((Map<?, ?>) answer.getAcceptances().get(0)).get("Stock"));
        Map<?, ?> sale = (Map<?, ?>) answer.getAcceptances().get(1);
        assertEquals("Sale", sale.get("Particulars"));
        assertEquals(new BigDecimal("2"), sale.get("Out"));
        assertEquals(new BigDecimal("38"), sale.get("Stock"));
    }

    @Test
    public void stickersShowTheirNumbersQuantitiesAndRemarksAndTheLoginsLabelSettingLaysOutThePreview() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null);
        com.as.common.InvoiceEntry purchase = new com.as.common.InvoiceEntry();
        purchase.setDate(new java.util.Date());
        purchase.setInvoiceNo(7L);
        purchase.setQuantity(new BigDecimal("12"));
        purchase.setAmount(new BigDecimal("720"));
        StickerPrinter stickers = new StickerPrinter();
        stickers.setItems(new Vector<>(List.of(purchase)));
        SwingUtilities.invokeAndWait(stickers::printPurchaseStickers);
        String sticker = viewed("Print Purchase Stickers").get(0);
        assertTrue(sticker, sticker.contains("Inv.No- 7 ") && sticker.contains("Qty- 12 "));
        Charge charge = new Charge();
        charge.setItemId(1);
        charge.setQuantity(new BigDecimal("2"));
        charge.setRemarks("Fragile");
        Group group = new Group();
        group.setInvoiceNo("P-7");
        group.setCharges(new Vector<>(List.of(charge)));
        SwingUtilities.invokeAndWait(() -> new PurchaseStickerPrinter().printPurchaseStickers(new Vector<>(List.of(group)), 1));
        assertTrue(viewed("Print Purchase Stickers").get(0).contains("Fragile"));
        // The barcode dialog's preview of two items, laid out by the login's label setting 1.
        BarcodeData options = new BarcodeData();
        options.setCustomId(1);
        Vector<Object> items = new Vector<>();
        for (String name : new String[] {"Basmati Rice 5kg", "Sugar 1kg"}) {
            RateRecord label = new RateRecord();
            label.setItemName(name);
            label.setRate(new BigDecimal("48"));
            items.add(label);
        }
        BarCodeAdvanceDialog dialog = ((DialogFrame) context.getDialogFactory()).getBarCodeAdvanceDialog(true);
        SwingUtilities.invokeLater(() -> {
            dialog.loadOptions(options);
            dialog.preview(items);
        });
        List<String> labels = viewed("Barcode Preview");
        assertEquals(2, labels.size());
        assertTrue(labels.toString(), labels.get(0).contains("Basmati Rice 5kg") && labels.get(1).contains("Sugar 1kg"));
        // Its own Preview button shows the label of one of the items' details: its name and price.
        SwingUtilities.invokeLater(() -> components(dialog).stream().filter(c -> c instanceof javax.swing.AbstractButton
                && "Preview".equals(((javax.swing.AbstractButton) c).getText())).forEach(c -> ((javax.swing.AbstractButton) c).doClick()));
        labels = viewed("Barcode Preview");
        assertEquals(1, labels.size());
        assertTrue(labels.get(0), labels.get(0).contains("Basmati Rice 5kg") && labels.get(0).contains("450"));
    }
}
