/*
 * Opens screens that other modules reach through public entries and checks what their tables show,
 * after a login message has loaded the master records each screen looks names up in. find walks a
 * component tree depth first to reach the table inside a window or dialog. reportWindow opens a
 * report window for a report type and response, takes the table of its content panel and closes
 * the window. Each case builds its records as anonymous subclasses overriding getters, so a record
 * carries just the values the case needs.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import org.junit.Test;
import org.openide.util.NbBundle;

import com.as.client.asui.commonUI.ChequeFieldsPanel;
import com.as.client.asui.commonUI.ChequeFieldsPanel2;
import com.as.common.ItemType;
import com.as.common.PurchaseEntry;
import com.as.common.RateRecord;
import com.as.common.StyleRecord;
import com.as.common.messages.Account2;
import com.as.common.messages.BarcodeRow;
import com.as.common.messages.BarcodeSet;
import com.as.common.messages.BookEntry;
import com.as.common.messages.ClientUpdateMessage;
import com.as.common.messages.EntryList;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.crm.CrmUserEntry;
import com.as.interfaces.ChequeActionHandler;
import com.as.interfaces.utilities.ColorUtils;

/**
 * The screens other modules of the program open through their public entries: the report
 * windows of the barcode register and the auto purchase report, the CRM user and orders
 * execution dialogs and the cheque designers.
 */
public class ModuleScreensTest {

    /** The first component of that type inside the container, depth first. */
    private static <T> T find(Container container, Class<T> type) {
        // Each child is tested before the search descends into it, so a matching container is
        // returned itself rather than something inside it.
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in the whole tree matches.
        return null;
    }

    private static JTable reportWindow(String reportType, Object response) {
        AsuiReportPanelTopComponent window = new AsuiReportPanelTopComponent();
        window.setReportType(reportType);
        window.setResponse(response);
        window.open();
        JTable table = find(window, ContentPanel.class).getReportTable().getTable();
        // The table reference stays usable after close, because the assertions only read its rows.
        window.close();
        return table;
    }

    @Test
    public void theBarcodeRegisterListsEveryRowOfTheHeldSetsByItemTypeAndStyle() {
        // Ids 1, 2 and 3 are what the barcode row returns for item, type and style, so the
        // register can turn them into names.
        ItemMaster rice = new ItemMaster();
        rice.setId(1);
        rice.setName("Basmati Rice 5kg");
        ItemType loose = new ItemType();
        loose.setId(2);
        loose.setName("Loose");
        StyleRecord plain = new StyleRecord();
        plain.setId(3);
        plain.setName("Plain");
        BarcodeRow row = new BarcodeRow() {
            @Override public Object getBarcode() { return "8901000000017"; }
            @Override public Object getItemId() { return 1L; }
            @Override public Object getTypeId() { return 2L; }
            @Override public Object getStyleId() { return 3L; }
        };
        BarcodeSet set = new BarcodeSet() {
            private final Vector<Object> rows = new Vector<>(List.of(row));
            @Override public Object getName() { return "Rice Labels"; }
            @Override public Vector getRows() { return rows; }
        };
        ClientUpdateMessage login = new ClientUpdateMessage();
        login.setLoggedIn(true);
        login.getMasters().put("items", new Vector<Object>(List.of(rice)));
        login.getMasters().put("types", new Vector<Object>(List.of(loose)));
        login.getMasters().put("styles", new Vector<Object>(List.of(plain)));
        // The held sets come from the login's masters; the response given to the window is an
        // empty set.
        login.getMasters().put("barcodeSets", new Vector<Object>(List.of(set)));
        AppContext.getInstance().handle(login);

        JTable table = reportWindow("Barcode Register Report", new BarcodeSet());
        assertEquals(1, table.getRowCount());
        // Columns 1 to 5 are expected to hold set name, barcode, item, type and style; column 0 is
        // not checked.
        assertEquals(List.of("Rice Labels", "8901000000017", "Basmati Rice 5kg", "Loose", "Plain"),
                List.of(table.getValueAt(0, 1), table.getValueAt(0, 2), table.getValueAt(0, 3),
                        table.getValueAt(0, 4), table.getValueAt(0, 5)));
    }

    @Test
    public void theAutoPurchaseReportListsTheHeadOfficeInvoicesUnderTheirHeadOfficeLedger() {
        // Id 7 matches the invoice's head office ledger id, so column 7 is expected to show this
        // ledger's name.
        Account2 headOffice = new Account2();
        headOffice.setId(7);
        headOffice.setName("Head Office Delhi");
        ClientUpdateMessage login = new ClientUpdateMessage();
        login.setLoggedIn(true);
        login.getMasters().put("accounts", new Vector<Object>(List.of(headOffice)));
        AppContext.getInstance().handle(login);
        PurchaseEntry invoice = new PurchaseEntry() {
            @Override public Object getDate() { return new java.util.Date(); }
            @Override public Object getHoInvoiceNo() { return "HO/118"; }
            @Override public Object getHoLedgerId() { return 7L; }
            @Override public BigDecimal getAmount() { return new BigDecimal("1180"); }
            @Override public BigDecimal getGoodsValue() { return new BigDecimal("1000"); }
        };
        // The list's type marks its invoices as pending from the head office; amount and goods
        // value are set, though only the invoice number and ledger are asserted.
        EntryList pending = new EntryList() {
            @Override public String getType() { return "Pending_Invoice_Ho"; }
        };
        pending.setItems(List.of(invoice));

        JTable table = reportWindow("Auto Purchase Report", pending);
        assertEquals(1, table.getRowCount());
        assertEquals("HO/118", table.getValueAt(0, 3));
        assertEquals("Head Office Delhi", table.getValueAt(0, 7));
    }

    @Test
    public void theCrmUserDialogListsEachUsersPendingTickets() {
        CrmUserEntry ravi = new CrmUserEntry() {
            // The user id has spaces around it, and column 1 is expected to show it trimmed.
            @Override public Object getUserId() { return " ravi "; }
            @Override public Object getPendingToday() { return 3; }
        };
        // Asking with the crm_user kind gives the dialog the CRM user title and columns.
        OrderExecutionDialog dialog = OrderExecutionDialog.getInstance(AppContext.getInstance(), "crm_user");
        dialog.setRows(new Vector<>(List.of(ravi)));
        JTable table = find(dialog.getContentPane(), EntryTable.class).getTable();
        // Disposed before the assertions; the title and the table reference stay readable.
        dialog.dispose();
        assertEquals("CRM User Dialog", dialog.getTitle());
        assertEquals(1, table.getRowCount());
        assertEquals("ravi", table.getValueAt(0, 1));
        assertEquals(3, table.getValueAt(0, 5));
    }

    @Test
    public void theOrdersExecutionDialogShowsEachGroupsCompletedShareAndStaysOpenOnADoubleClick() {
        Account2 counter = new Account2();
        counter.setId(9);
        counter.setName("Sales Counter");
        ClientUpdateMessage login = new ClientUpdateMessage();
        login.setLoggedIn(true);
        login.getMasters().put("accounts", new Vector<Object>(List.of(counter)));
        AppContext.getInstance().handle(login);
        // A group with 9 of 10 completed: column 2 shows the share as 9 / 10 × 100 = 90.00, and a
        // share that high gets the high colour.
        RateRecord orders = new RateRecord() {
            @Override public Object getPrimaryGroup() { return 9L; }
            @Override public Object getSecondaryGroup() { return 10L; }
            @Override public BigDecimal getTotalQty() { return new BigDecimal("10"); }
            @Override public BigDecimal getCompletedQty() { return new BigDecimal("9"); }
        };
        // the CRM user dialog of another case may be disposed and not yet told so
        OrderExecutionDialog.instance = null;
        // A null kind gives the orders execution dialog.
        OrderExecutionDialog dialog = OrderExecutionDialog.getInstance(AppContext.getInstance(), null);
        dialog.buildSummary(new Vector<>(List.of(orders)));
        JTable table = find(dialog.getContentPane(), EntryTable.class).getTable();
        // The background is read before any row is selected, so the selection colour cannot hide
        // the highlight.
        Color shown = table.prepareRenderer(table.getCellRenderer(0, 2), 0, 2).getBackground();
        table.setRowSelectionInterval(0, 0);
        // A double click (click count 2) with button 1 on the selected row; the dialog must still
        // be displayable afterwards.
        find(dialog.getContentPane(), EntryTable.class).onMenuClicked(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1));
        assertTrue(dialog.isDisplayable());
        dialog.dispose();
        // Cleared again so the next getInstance call builds a fresh dialog instead of handing back
        // this disposed one.
        OrderExecutionDialog.instance = null;
        assertEquals(1, table.getRowCount());
        assertEquals("90.00", table.getValueAt(0, 2));
        assertEquals(ColorUtils.getHighColor(), shown);
    }

    @Test
    public void theChequeDesignersResetTheirFieldsAndFindAFieldUnderThePointer() {
        AtomicInteger resets = new AtomicInteger();
        ChequeFieldsPanel cheque = new ChequeFieldsPanel();
        cheque.setCallback(new ChequeActionHandler() {
            @Override public void onFieldsReset() { resets.incrementAndGet(); }
            @Override public void onCanvasDragged(java.awt.event.MouseEvent evt) { }
            @Override public void onCanvasMouseMotion(java.awt.event.MouseEvent evt) { }
        });
        // A box and alignment L are set first, so the reset has something to put back.
        cheque.setAccNameBox(new Rectangle2D.Float(0, 0, 50, 10), "L");
        // The reset button is found by its bundled text and then clicked.
        String reset = NbBundle.getMessage(ChequeFieldsPanel.class, "ChequeFieldsPanel.btnResetFields.text");
        for (Component c : cheque.getComponents()) {
            if (c instanceof AbstractButton && reset.equals(((AbstractButton) c).getText())) {
                ((AbstractButton) c).doClick();
            }
        }
        assertEquals(1, resets.get());
        // After the reset, the account name box and alignment hold the panel's defaults, and the
        // handler was told exactly once.
        assertEquals(new Rectangle2D.Float(173, 20, 348, 19), cheque.getAccNameBox());
        assertEquals("C", cheque.getAccNameAlign());

        BookEntry payee = new BookEntry() {
            @Override public String getFieldName() { return "Payee"; }
        };
        ChequeFieldsPanel2 designer = new ChequeFieldsPanel2();
        // Packed in a frame so the designer has a size before it is painted.
        javax.swing.JFrame frame = new javax.swing.JFrame();
        frame.add(designer);
        frame.pack();
        // as on screen: the canvas is painted once before fields are placed on it
        designer.paint(new java.awt.image.BufferedImage(700, 320, java.awt.image.BufferedImage.TYPE_INT_RGB).createGraphics());
        designer.setFields(new Vector<>(List.of(payee)), false);
        // Point 120, 25 is expected to fall inside the place the Payee field was given, and
        // finding the field selects its key.
        assertTrue(designer.findFieldAt(120, 25) != null);
        assertEquals("Payee", designer.getSelectedKey());
        frame.dispose();
    }
}
