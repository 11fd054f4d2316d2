package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import com.as.client.asui.commonUI.GlassDimensionsDialog;
import com.as.common.Charge;
import com.as.common.ItemLine;
import com.as.common.LineItem;
import com.as.common.messages.Account2;
import com.as.common.messages.EntryList;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.Invoice;
import com.as.common.messages.VoucherType;
import com.as.interfaces.UiFiles.ReportInfo;

/**
 * The purchase window, opened from the explorer's "Purchase" leaf: the purchase ledger (the party),
 * the purchase lines entered here (item, quantity, rate) or handed to it by the line dialogs, the
 * Excel import and the allocation view (with their dimension and tax popups), Save, which sends the
 * purchase, and the list of the purchases the server holds, with a Print popup. One
 * instance exists at a time, made by getDefault and dropped when the window closes.
 */
public final class PurchaseTopComponent extends TopComponent implements ReportInfo {

    /**
     * Must match preferredID, because findInstance looks the window up under this name.
     */
    private static final String PREFERRED_ID = "PurchaseTopComponent";
    /**
     * getValueAt switches on this order. Amount, at index 4, is the only column totalled.
     */
    private static final String[] COLUMNS = {"S.No", "Item", "Qty", "Rate", "Amount", "Tax"};
    /**
     * Set by getDefault and cleared in componentClosed, so reopening the window builds a fresh
     * one.
     */
    private static PurchaseTopComponent instance;

    AppContext appContext;
    NumberUtil numberUtil;
    /** The purchase invoices listed in the window, filled by setInfo. */
    Vector invoices = new Vector();
    EntryTable invoiceTable = new EntryTable();
    JMenuItem printMenuItem;
    private final EntryTable chargeTable = new EntryTable();
    /**
     * The lines of the purchase being entered. chargeTable shows them, and save sends and then
     * clears them.
     */
    private final Vector<Charge> charges = new Vector<Charge>();
    private final JComboBox<Object> ledgerBox = new JComboBox<Object>();
    private final JComboBox<Object> itemBox = new JComboBox<Object>();
    private final JTextField quantityField = new JTextField(6);
    private final JTextField rateField = new JTextField(8);

    private PurchaseTopComponent() {
        appContext = AppContext.getInstance();
        numberUtil = appContext.getNumberUtil();
        chargeTable.setReportInfo(this);
        chargeTable.setData(charges);
        JMenuItem details = new JMenuItem("Details");
        details.addActionListener(new OpenDetailsActionListener(this, chargeTable));
        JMenuItem modifyTax = new JMenuItem("Modify Tax");
        modifyTax.addActionListener(new PurchaseModifyTaxListener(this, chargeTable));
        chargeTable.getPopupMenu().add(details);
        chargeTable.getPopupMenu().add(modifyTax);
        // The invoice list goes through its own model, because this window's columns describe the
        // purchase lines.
        invoiceTable.setReportInfo(new PrintTableModel(this));
        invoiceTable.setData(invoices);
        JPanel ledgerPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        ledgerPanel.add(new JLabel("Purchase Ledger"));
        ledgerPanel.add(ledgerBox);
        ledgerPanel.add(new JLabel("Item"));
        ledgerPanel.add(itemBox);
        ledgerPanel.add(new JLabel("Qty"));
        ledgerPanel.add(quantityField);
        ledgerPanel.add(new JLabel("Rate"));
        ledgerPanel.add(rateField);
        // The lists follow the ledgers and items created or deleted while the window is open.
        PopupMenuListener refill = new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
                fillLists();
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
            }

            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        };
        ledgerBox.addPopupMenuListener(refill);
        itemBox.addPopupMenuListener(refill);
        JButton addButton = new JButton("Add");
        addButton.addActionListener(event -> addLine());
        ledgerPanel.add(addButton);
        JButton saveButton = new JButton("Save");
        saveButton.addActionListener(event -> save());
        ledgerPanel.add(saveButton);
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, chargeTable, invoiceTable);
        // The line table takes three quarters of any extra width.
        split.setResizeWeight(0.75);
        setLayout(new BorderLayout());
        add(ledgerPanel, BorderLayout.NORTH);
        add(split, BorderLayout.CENTER);
        setName("Purchase");
        setToolTipText("This is Purchase Window");
    }

    public static synchronized PurchaseTopComponent getDefault() {
        if (instance == null) {
            instance = new PurchaseTopComponent();
        }
        return instance;
    }

    /** The opened window, or the default one when the window system holds none. */
    public static synchronized PurchaseTopComponent findInstance() {
        // The window system's own copy is preferred, so callers reach the window that is actually
        // shown.
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win instanceof PurchaseTopComponent) {
            return (PurchaseTopComponent) win;
        }
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        // The window is never written out, so it is not restored on the next start.
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return PREFERRED_ID;
    }

    @Override
    public Object writeReplace() {
        // Serialization writes the handle in place of the window and its Swing state.
        return new PurchaseSerialHandle();
    }

    /**
     * Fills the ledger and item lists, by name, and asks the server for its purchases; they come
     * back under "Purchase" (setInfo).
     */
    @Override
    protected void componentOpened() {
        fillLists();
        // The listener is added before the request is sent, so the reply cannot arrive unheard.
        appContext.addListener("Purchase", this);
        EntryList request = new EntryList();
        request.setTopic("PURCHASES");
        appContext.sendRequest(request);
    }

    /** Fills the ledger and item lists, by name, from the masters held; the entries chosen stay chosen. */
    private void fillLists() {
        // The selections are read before the lists are emptied, because removeAllItems loses them.
        long ledgerId = getPurchaseLedgerId();
        Object chosen = itemBox.getSelectedItem();
        Vector<Account2> accounts = new Vector<Account2>(appContext.getAccounts().values());
        // String.valueOf keeps a null name from throwing. The order ignores case, so "alpha" sorts
        // before "Beta".
        Collections.sort(accounts, (a, b) -> String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName())));
        ledgerBox.removeAllItems();
        for (Account2 account : accounts) {
            ledgerBox.addItem(new Choice(account.getId(), account.getName()));
            if (account.getId() == ledgerId) {
                // If the old ledger is gone, nothing matches and the box keeps its first entry
                // selected.
                ledgerBox.setSelectedIndex(ledgerBox.getItemCount() - 1);
            }
        }
        itemBox.removeAllItems();
        // Items keep the order the masters give and are not sorted.
        for (Object o : appContext.getItemMasterList()) {
            ItemMaster item = (ItemMaster) o;
            itemBox.addItem(new Choice(item.getId(), item.getName()));
            // Matched by id, because every fill builds new Choice objects.
            if (chosen instanceof Choice && ((Choice) chosen).id == item.getId()) {
                itemBox.setSelectedIndex(itemBox.getItemCount() - 1);
            }
        }
    }

    @Override
    protected void componentClosed() {
        appContext.removeListener("Purchase", this);
        // The listener is removed first so this window gets no more replies; then getDefault will
        // build a new one.
        instance = null;
    }

    /** The id of the purchase ledger chosen in the window, 0 when none is. */
    public long getPurchaseLedgerId() {
        Object selected = ledgerBox.getSelectedItem();
        // 0 when the list is empty or holds something other than a Choice.
        return selected instanceof Choice ? ((Choice) selected).id : 0L;
    }

    /**
     * Adds the line entered (item, quantity, rate; amount = quantity x rate). An item has to be
     * chosen and the quantity may not be zero.
     */
    void addLine() {
        Object item = itemBox.getSelectedItem();
        BigDecimal quantity = NumberUtil.toDecimal(quantityField.getText());
        if (!(item instanceof Choice)) {
            MessageDialogs.showError(this, "Please select an item");
            return;
        }
        // signum treats 0 and 0.00 alike, where equals would not.
        if (quantity.signum() == 0) {
            MessageDialogs.showError(this, "Quantity cannot be zero");
            return;
        }
        Charge charge = new Charge();
        charge.setItemId(((Choice) item).id);
        charge.setQuantity(quantity);
        charge.setRate(NumberUtil.toDecimal(rateField.getText()));
        // The scales add up: 2.5 x 40.00 gives 100.000.
        charge.setAmount(quantity.multiply(charge.getRate()));
        // Entry ids run from 1 in the order lines are added. A ModifyTaxes reply finds its lines
        // by these ids.
        charge.setEntryId(charges.size() + 1L);
        Vector lines = new Vector();
        lines.add(charge);
        // "ENTRY" takes setDetailsInfo's add branch, so the table is refreshed the same way as for
        // dialog lines.
        setDetailsInfo(lines, "ENTRY");
        // The inputs are cleared only after a line is added; after an error they stay for
        // correction.
        quantityField.setText("");
        rateField.setText("");
    }

    /**
     * Sends the purchase as an invoice of the purchase voucher type (category 2): the ledger as its
     * party, today's date, the purchase book (the first ledger of type "P") and its lines; the
     * window's lines are then cleared. A valid ledger and at least one line are needed.
     */
    void save() {
        long ledgerId = getPurchaseLedgerId();
        // Also refuses an id whose account is no longer held, for example one deleted since the
        // list was filled.
        if (appContext.getAccounts().get(ledgerId) == null) {
            MessageDialogs.showError(this, "Select a valid Ledger Account.");
            return;
        }
        if (charges.isEmpty()) {
            MessageDialogs.showError(this, "Please add at least one item");
            return;
        }
        Invoice purchase = new Invoice();
        purchase.setAccountId(ledgerId);
        purchase.setDate(new java.sql.Date(System.currentTimeMillis()));
        for (Object type : appContext.getVoucherTypeList()) {
            VoucherType voucherType = (VoucherType) type;
            // The first category 2 type with a positive id wins; the null check stops later ones
            // from overwriting it.
            if (voucherType.getCategory() == 2 && NumberUtil.toDecimal(voucherType.getId()).signum() > 0 && purchase.getVoucherTypeId() == null) {
                purchase.setVoucherTypeId(String.valueOf(voucherType.getId()));
            }
        }
        for (Account2 account : appContext.getAccounts().values()) {
            // The first ledger of type "P" wins. Which one comes first follows the account map's
            // iteration order.
            if ("P".equals(account.getType()) && purchase.getSaleBookId() == 0) {
                purchase.setSaleBookId(account.getId());
            }
        }
        Vector lines = new Vector();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal tax = BigDecimal.ZERO;
        for (Charge charge : charges) {
            LineItem line = new LineItem();
            line.setItemId(charge.getItemId());
            line.setQuantity(charge.getQuantity());
            line.setRate(charge.getRate());
            line.setAmount(charge.getAmount());
            // A line's tax may be null. It is passed on as it is, and counts as zero in the total.
            line.setTax(charge.getTax1Amount());
            lines.add(line);
            total = total.add(charge.getAmount());
            tax = tax.add(NumberUtil.zeroIfNull(charge.getTax1Amount()));
        }
        purchase.setLineItems(lines);
        purchase.setGrossAmount(total);
        purchase.setTaxTotal(tax);
        // Net is gross plus tax, for example 100.00 + 18.00 = 118.00.
        purchase.setNetAmount(total.add(tax));
        appContext.sendInvoice(purchase);
        // The lines are cleared right after sending, before any reply. A refusal does not bring
        // them back.
        charges.clear();
        chargeTable.setData(charges);
        chargeTable.refresh();
    }

    /** The server refused the purchase sent. */
    public void setResponse(String refusal) {
        MessageDialogs.showError(this, refusal);
    }

    /** Lists these purchase invoices in the invoice table. */
    public void setInfo(Vector invoices) {
        // The list is copied into the window's own vector, and null just empties it.
        this.invoices.clear();
        if (invoices != null) {
            this.invoices.addAll(invoices);
        }
        invoiceTable.setData(this.invoices);
        invoiceTable.refresh();
    }

    /**
     * Takes purchase lines from a line dialog. New lines ("BARCODE_LBH" and the like) are added;
     * lines changed in place ("MOD_BARCODE_LBH", or none for "ModifyTaxes") are only shown again;
     * the lines the server gives a new tax ("ModifyTaxes") replace those of their entry ids.
     */
    public void setDetailsInfo(Vector lines, String menuName) {
        // With a null list nothing changes, and the table is only refreshed.
        if (lines != null && "ModifyTaxes".equals(menuName)) {
            for (Object line : lines) {
                // Each incoming line replaces the held line with its entry id. A held line with a
                // null id is never replaced, and an incoming line that matches no id is dropped.
                charges.replaceAll(charge -> charge.getEntryId() != null && charge.getEntryId().equals(((Charge) line).getEntryId()) ? (Charge) line : charge);
            }
        } else if (lines != null && !"MOD_BARCODE_LBH".equals(menuName)) {
            for (Object line : lines) {
                // Elements that are not Charge are skipped.
                if (line instanceof Charge) {
                    charges.add((Charge) line);
                }
            }
        }
        chargeTable.setData(charges);
        chargeTable.refresh();
    }

    /** Adds the lines allocated in the allocation view: each element at its weight and rate. */
    public void setAllocationDetails(Vector lines) {
        Vector allocated = new Vector();
        for (Object each : lines) {
            // Every element must be an ItemLine, or the cast throws.
            ItemLine line = (ItemLine) each;
            Charge charge = new Charge();
            charge.setItemId(line.getItemId());
            charge.setQuantity(line.getWeight());
            charge.setRate(line.getRate());
            charge.setAmount(line.getAmount());
            // Ids continue past both the held lines and the lines already in this batch. With 3
            // held, a batch of three gets 4, 5 and 6.
            charge.setEntryId(charges.size() + allocated.size() + 1L);
            allocated.add(charge);
        }
        // "ALLOCATION" takes setDetailsInfo's add branch.
        setDetailsInfo(allocated, "ALLOCATION");
    }

    /** Opens the dimensions dialog on a purchase line. */
    public void openGlassDimensionDialog(Charge charge, Object dimensionType, Object firstAttribute,
            Object secondAttribute, BigDecimal dimensionValue, boolean modify, Object a, Object b) {
        // The dialog is shared and reloaded for this line each time it is opened.
        GlassDimensionsDialog dialog = GlassDimensionsDialog.getInstance();
        dialog.loadPurchase(charge, "ON_PURCHASE", modify);
        dialog.setLocation(WindowPlacement.centerLocation(dialog.getSize()));
        dialog.setVisible(true);
    }

    @Override
    public String getReportTitle() {
        return "Purchase";
    }

    @Override
    public String getParentName() {
        return getClass().getName();
    }

    @Override
    public String[] getColumnNames() {
        return COLUMNS;
    }

    @Override
    public Object getValueAt(int row, int column) {
        // A row outside the lines shows blank instead of throwing.
        if (row < 0 || row >= charges.size()) {
            return "";
        }
        Charge charge = charges.elementAt(row);
        switch (column) {
            case 0:
                // The serial number counts from 1.
                return row + 1;
            case 1:
                ItemMaster item = (ItemMaster) appContext.getItemMap().get(charge.getItemId());
                // An item no longer in the master map shows a blank name.
                return item == null ? "" : item.getName();
            case 2:
                return charge.getQuantity();
            case 3:
                return charge.getRate();
            case 4:
                return charge.getAmount();
            case 5:
                return charge.getTax1Amount();
            default:
                return "";
        }
    }

    @Override
    public boolean showTotalForColumn(int column) {
        return column == 4;
    }

    @Override
    public void setTableAttributes() {
        chargeTable.setColumnWidth(0, 40, 40);
    }

    /** One entry of the ledger or item list, shown by its name. */
    private static final class Choice {
        /**
         * Compared with == in fillLists and getPurchaseLedgerId.
         */
        private final long id;
        private final Object name;

        Choice(long id, Object name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            // String.valueOf shows a null name as "null" instead of throwing.
            return String.valueOf(name);
        }
    }
}
