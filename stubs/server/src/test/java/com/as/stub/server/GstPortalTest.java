package com.as.stub.server;

import com.as.client.asui.VerifyGstDialog;
import com.as.client.asui.actions.EwayBillIntegrationAction;
import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.DataCache;
import com.as.client.asui.common.EInvoiceGenerator;
import com.as.client.asui.common.EWayBillGenerator;
import com.as.common.messages.ConfigRequest;
import com.as.common.messages.ExportRequest;

import java.awt.Component;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * E-way bills and e-invoices against the portal stand-in: the saved e-way bill login comes back,
 * a generated bill takes one off the count left, its cancel is accepted once, and an unknown
 * e-invoice is refused.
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
        ExportRequest generate = new ExportRequest();
        generate.setPayload("{\"docNo\":\"S-7\"}");
        generate.setUserId(7L);
        generate.setOperation("genewaybill");
        context.submit(generate);
        waitFor(() -> eway.contents.size() == 1 && context.getEwayLeft() == 24);
        String number = eway.contents.get(0);
        assertTrue(number, number.matches("\\d{12}"));

        EWayBillGenerator.getInstance(context).cancelEwayBill(number, 7L, 2, "Order cancelled");
        EWayBillGenerator.getInstance(context).cancelEwayBill(number, 7L, 2, "Again");
        waitFor(() -> eway.contents.size() == 3);
        assertEquals(number, eway.contents.get(1));
        assertEquals("Already cancelled: " + number, eway.contents.get(2));

        EInvoiceGenerator.getInstance().cancelEInvoice("27AAAAA0000A1Z5", "ABC123", 7L, 1, "Wrong", "SALE_7");
        waitFor(() -> eInvoice.contents.size() == 1);
        assertEquals("No such document: ABC123", eInvoice.contents.get(0));
        assertEquals(25, context.getEInvoiceLeft());
    }
}
