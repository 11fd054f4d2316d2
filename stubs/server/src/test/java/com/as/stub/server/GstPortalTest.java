package com.as.stub.server;

import com.as.client.asui.VerifyGstDialog;
import com.as.client.asui.actions.EwayBillIntegrationAction;
import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.DataCache;
import com.as.client.asui.common.EInvoiceGenerator;
import com.as.client.asui.common.EWayBillGenerator;
import com.as.client.asui.common.SessionStore;
import com.as.common.LineItem;
import com.as.common.StockTransferItem;
import com.as.common.messages.ConfigRequest;
import com.as.common.messages.ExportRequest;
import com.as.common.messages.Invoice;
import com.as.common.messages.StockTransfer;

import java.awt.Component;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * E-way bills and e-invoices against the portal stand-in: the saved e-way bill login comes back,
 * a sale's e-way bill and e-invoice are generated from the masters' GST details and each takes
 * one off the count left, the bill's cancel is accepted once, and an unknown e-invoice is refused.
 */
public class GstPortalTest extends WindowStandInTest {

    /** Takes the answers the portal stand-in sends back. */
    public static final class Answers {
        final List<String> contents = new CopyOnWriteArrayList<>();

        public void setResponse(ExportRequest answer) {
            contents.add(answer.getContent());
        }

        public void setResponse(String answer) {
            contents.add(answer);
        }
    }

    @Test
    public void aGstinTypedIsLookedUpOnThePortal() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null);
        Answers found = new Answers();
        context.addListener("VerifyGST", found);
        for (String gstin : new String[] {"29aafck9012m1z4", "27AABCS5678K1ZS"}) {
            SwingUtilities.invokeAndWait(() -> {
                VerifyGstDialog dialog = VerifyGstDialog.getInstance();
                for (Component c : components(dialog)) {
                    if (c instanceof JTextField) {
                        ((JTextField) c).setText(gstin);
                    }
                }
                for (Component c : components(dialog)) {
                    if (c instanceof JButton && "Submit".equals(((JButton) c).getText())) {
                        ((JButton) c).doClick();
                    }
                }
            });
        }
        waitFor(() -> found.contents.size() == 2);
        assertEquals("GSTIN 29AAFCK9012M1Z4: Kaveri Foods Pvt Ltd, Karnataka (Active)", found.contents.get(0));
        assertEquals("No taxpayer is registered under GSTIN 27AABCS5678K1ZS.", found.contents.get(1));
    }

    @Test
    public void billsAreGeneratedCountedAndCancelled() throws Exception {
        AppContext context = AppContext.getInstance();
        login(context, "admin", "admin@123");
        waitFor(() -> context.getEwayLeft() == 25);
        assertEquals("ganesh_eway", DataCache.getInstance().getEwayBillSettings().getUserName());
        ConfigRequest login = new ConfigRequest();
        login.setUserName("ganesh_ewb2");
        login.setPassword("ewb@456");
        login.setMessageCode(1250);
        context.sendRequest(login);
        waitFor(() -> "ganesh_ewb2".equals(DataCache.getInstance().getEwayBillSettings().getUserName()));
        Answers integration = new Answers();
        context.addListener("Integration", integration);
        new EwayBillIntegrationAction().performAction();
        waitFor(() -> integration.contents.size() == 1);
        assertEquals("E-way bill integration active for ganesh_ewb2, 25 e-way bills left.", integration.contents.get(0));

        Answers eway = new Answers();
        Answers eInvoice = new Answers();
        context.addListener("EWayBill", eway);
        context.addListener("SALE_7", eInvoice);
        // The e-way bill dialog's row: pincodes, states, place, transaction type, dispatch and
        // ship-to parties, address, transport mode and distance.
        SessionStore.getInstance().putList("GEN_EWAY_DATA", new Vector<>(List.of("411001", "400001", "27", "27", "Mumbai", "1",
                "", "", "", "", "5 Station Road", "27", "1", "150")));
        Path userDir = Files.createTempDirectory("eway");
        System.setProperty("netbeans.user", userDir.toString());
        // Two lines of rice, of one HSN code, group and rate, go on the bill as one item of their
        // summed value; the sale's own lines stay as they are.
        Invoice bill = sale();
        bill.setLines(new Vector<>(List.of(rice("900.00", "2", "900.00"), rice("1", "1", "450.00"))));
        SwingUtilities.invokeLater(() -> EWayBillGenerator.getInstance(context).generateEwayBill(bill));
        waitFor(() -> eway.contents.size() == 1 && context.getEwayLeft() == 24);
        String sent = Files.readString(userDir.resolve("filename.json"));
        for (String field : new String[] {"27AAACG1234F1Z4", "27AABCM4321K1ZK", "1006", "27AAFCD5555R1ZX"}) {
            assertTrue(sent, sent.contains("\"" + field + "\""));
        }
        assertTrue(sent, sent.contains("\"taxableAmount\":1350.00"));
        assertEquals(new BigDecimal("900.00"), ((LineItem) bill.getLines().get(0)).getQuantity());
        String number = eway.contents.get(0);
        assertTrue(number, number.matches("\\d{12}"));

        EWayBillGenerator.getInstance(context).cancelEwayBill(number, 7L, 2, "Order cancelled");
        EWayBillGenerator.getInstance(context).cancelEwayBill(number, 7L, 2, "Again");
        waitFor(() -> eway.contents.size() == 3);
        assertEquals(number, eway.contents.get(1));
        assertEquals("Already cancelled: " + number, eway.contents.get(2));

        // A stock transfer of two lots of rice goes on its e-way bill as one item; the transfer's
        // own items stay as they are.
        SessionStore.getInstance().putList("GEN_WH_EWAY_DATA", new Vector<>(List.of("411001", "411014", "27", "27", "Pune", "1",
                "", "", "", "", "", "27", "1", "12")));
        StockTransfer transfer = new StockTransfer();
        transfer.setTransporterId("T01");
        set(transfer, "items", new Vector<>(List.of(lot("10"), lot("2"))));
        SwingUtilities.invokeLater(() -> EWayBillGenerator.getInstance(context).generateStockTransferEway(transfer));
        waitFor(() -> eway.contents.size() == 4);
        assertEquals(new BigDecimal("10"), ((StockTransferItem) transfer.getItems().get(0)).getQuantity());

        Answers irn = new Answers();
        context.addListener("EInvoice", irn);
        Invoice sale = sale();
        sale.getDetails().setTransporterName("Deccan Roadways");
        SwingUtilities.invokeLater(() -> EInvoiceGenerator.getInstance().generateEInvoice(sale));
        waitFor(() -> irn.contents.size() == 1 && context.getEInvoiceLeft() == 24);
        String invoiceJson = Files.readString(userDir.resolve("fileEInvoice.json"));
        assertTrue(invoiceJson, invoiceJson.contains("\"HsnCd\":\"1006\"") && invoiceJson.contains("\"27AABCM4321K1ZK\""));
        EInvoiceGenerator.getInstance().cancelEInvoice("27AAACG1234F1Z4", "ABC123", 7L, 1, "Wrong", "SALE_7");
        waitFor(() -> eInvoice.contents.size() == 1);
        assertEquals("No such document: ABC123", eInvoice.contents.get(0));
    }

    /** A line of rice (the Grocery group) at 5% GST and 450 a bag. */
    private static LineItem rice(String quantity, String weight, String value) {
        LineItem line = new LineItem();
        line.setItemId(1L);
        line.setItemGroupId(101L);
        line.setTaxRateId(2L);
        line.setQuantity(new BigDecimal(quantity));
        line.setWeight(new BigDecimal(weight));
        line.setRate(new BigDecimal("450.00"));
        line.setValue(new BigDecimal(value));
        line.setDiscount(BigDecimal.ZERO);
        return line;
    }

    /** That many bags of rice moved, at 450 a bag. */
    private static StockTransferItem lot(String quantity) throws ReflectiveOperationException {
        StockTransferItem lot = new StockTransferItem();
        lot.setQuantity(new BigDecimal(quantity));
        return set(set(lot, "itemId", 1L), "unitPrice", "450");
    }

    /** Sets a field the record has no setter for; returns the record. */
    private static <T> T set(T record, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = record.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(record, value);
        return record;
    }

    /** A sale to Mehta Stores of rice at 5% GST, carried by transporter T01. */
    private static Invoice sale() {
        LineItem line = new LineItem();
        line.setItemId(1L);
        line.setTaxRateId(2L);
        line.setQuantity(new BigDecimal("900.00"));
        line.setWeight(new BigDecimal("2"));
        line.setValue(new BigDecimal("900.00"));
        StockTransfer transport = new StockTransfer();
        transport.setTransporterId("T01");
        transport.setVehicleNo("MH12AB1234");
        Invoice sale = new Invoice();
        sale.setId(7L);
        sale.setAccountId(4L);
        sale.setLines(new Vector<>(List.of(line)));
        sale.setTransport(transport);
        return sale;
    }
}
