package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import com.as.common.ItemLine;
import com.as.common.LineItem;
import com.as.common.RateRecord;
import com.as.common.messages.BatchInfo;
import com.as.common.messages.Invoice;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.OrderInfoMessage;
import com.as.common.messages.SaleInvoiceMessage;
import com.as.common.messages.SearchResultMessage;
import com.as.client.asui.commonUI.AttributeDialog;
import com.as.client.asui.commonUI.GlassDimensionsDialog;
import com.as.client.asui.commonUI.InvoiceSettlementDialog;
import com.as.interfaces.SaleForm;
import com.as.interfaces.SalesEnteredHandler;
import com.as.interfaces.SalesUpdatedHandler;

/**
 * The sale window. It holds the sale form of the company's form type (form type 2: the mobile
 * sale form with serial numbers, {@link MobileSaleInvoicePanel}; otherwise the touch and barcode
 * sale form, {@link SaleInvoicePanel}), hands the form the lines other dialogs pick (barcode,
 * dimension and attribute lines, alternate parts), works out line amounts for the form, and keeps
 * what the sale in progress carries besides its lines: the sale ledger and book, the steward, the
 * returned goods set against it and the orders available to the party. One instance exists at a
 * time, made by getDefault and dropped when the window closes.
 */
public final class SalesTopComponent extends TopComponent implements SalesEnteredHandler, SalesUpdatedHandler, com.as.interfaces.Session {

    /**
     * The window system finds this window under this id, and findInstance looks it up by the same
     * id.
     */
    private static final String PREFERRED_ID = "SalesTopComponent";
    /**
     * The one live window. It is cleared in componentClosed, so the next getDefault builds a fresh
     * window with the form type then in force.
     */
    private static SalesTopComponent instance;

    /** The items by id and by item code, for the line dialogs. */
    final ClientState.Cache itemLookup = new ClientState.Cache();
    private final AppContext context;
    /**
     * Exactly one of salePanel and mobilePanel is set, chosen in the constructor. The methods
     * below test which one is set to pick the form they act on.
     */
    private SaleInvoicePanel salePanel;
    private MobileSaleInvoicePanel mobilePanel;
    private boolean salesEntered;
    private boolean salesUpdated;
    private long invoiceLedgerId;
    private long bookId;
    private long stewardId;
    /**
     * Starts at zero, so the border shows 0 until a sale is sent.
     */
    private BigDecimal lastInvoiceAmount = BigDecimal.ZERO;
    /**
     * setInfo may replace this with the vector it receives under "AdvanceGoods", null included, so
     * setGoodsRetrn checks for null.
     */
    private Vector<RateRecord> goodsReturned = new Vector<RateRecord>();
    private GoodsReturnedDialog goodsReturnedDialog;
    private OrderInfoMessage availableOrders;
    private BatchInfo alternateBatch;

    private SalesTopComponent() {
        context = AppContext.getInstance();
        JPanel form;
        // The form type is read once, here. With no settings loaded, the touch and barcode form is
        // used. A later change of settings shows only in a window built after this one closes.
        if (AppContext.getSettings() != null && AppContext.getSettings().getFormType() == 2) {
            mobilePanel = new MobileSaleInvoicePanel(context, this);
            form = mobilePanel.getPanel();
        } else {
            salePanel = new SaleInvoicePanel(context, this);
            form = salePanel.getPanel();
        }
        setLayout(new BorderLayout());
        add(new JScrollPane(form), BorderLayout.CENTER);
        setName("Sales");
        setToolTipText("Sales Window");
    }

    /**
     * Synchronized so that two callers cannot build two windows.
     */
    public static synchronized SalesTopComponent getDefault() {
        if (instance == null) {
            instance = new SalesTopComponent();
        }
        return instance;
    }

    /** The opened window, or the default one when the window system holds none. */
    public static synchronized SalesTopComponent findInstance() {
        // A component found under this id that is not a SalesTopComponent is passed over in favour
        // of the default.
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win instanceof SalesTopComponent) {
            return (SalesTopComponent) win;
        }
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        // The window is never stored between sessions. writeReplace still stands in
        // SalesFormSerialForm if it is serialized.
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return PREFERRED_ID;
    }

    @Override
    public Object writeReplace() {
        // Serialized as SalesFormSerialForm, whose readResolve returns the shared window rather
        // than a copy.
        return new SalesFormSerialForm();
    }

    /** Fills the item lookup; the window then hears the server's answers under "Sales". */
    @Override
    protected void componentOpened() {
        // Registered on every open and removed on close, so the window hears answers only while it
        // is open.
        context.addListener("Sales", this);
        // Reloaded on every open, so items added since the last open are found. The list must hold
        // only ItemMaster entries, or the cast below throws ClassCastException.
        for (Object o : context.getItemMasterList()) {
            ItemMaster item = (ItemMaster) o;
            itemLookup.put(item.getId(), item.getItemCode(), item);
        }
        // Only the touch form takes the open call and its focus order. The mobile form gets
        // neither.
        if (salePanel != null) {
            salePanel.onOpen();
            salePanel.setupFocusOrder();
        }
    }

    @Override
    protected void componentClosed() {
        context.removeListener("Sales", this);
        if (salePanel != null) {
            salePanel.onDispose();
        }
        if (mobilePanel != null) {
            mobilePanel.onClose();
        }
        // Dropping the instance makes getDefault build a new window, with a fresh form and an
        // empty item lookup.
        instance = null;
    }

    @Override
    public boolean isSalesEntered() {
        return salesEntered;
    }

    /** Marks a sale as sent; the window then waits, under the "Sales" key, for the server's answer. */
    @Override
    public void setSalesEntered(boolean salesEntered) {
        this.salesEntered = salesEntered;
        // Only true registers a handler; false just clears the flag. The amount is taken before
        // registering, while the form still shows the sale, because a successful answer resets the
        // form.
        if (salesEntered) {
            keepInvoiceAmount();
            context.addSalesEnteredHandler("Sales", this);
        }
    }

    @Override
    public boolean isSalesUpdated() {
        return salesUpdated;
    }

    /** Marks a sale change as sent; the window then waits, under the "Sales" key, for the answer. */
    @Override
    public void setSalesUpdated(boolean salesUpdated) {
        this.salesUpdated = salesUpdated;
        // As in setSalesEntered, the amount is taken while the form still shows the sale.
        if (salesUpdated) {
            keepInvoiceAmount();
            context.addSalesUpdatedHandler("Sales", this);
        }
    }

    /**
     * Hands records to the sale form under the key that says what they are ("BARCODE" lines,
     * "ModifyBundleNo" after a line was changed in place, ...). "AdvanceGoods" records are the
     * goods returned against this sale and are kept here.
     */
    @Override
    public void setInfo(Vector records, Vector taxRecords, String key) {
        // Goods returned replace the whole list and never reach the form. The caller's vector is
        // kept as is, so later changes to it show here.
        if ("AdvanceGoods".equals(key)) {
            goodsReturned = records;
            return;
        }
        // A jewel allocation goes with the selected line (the last when none is) as its document
        // lines, which the voucher print lists under it.
        if ("Alloc".equals(key) && salePanel != null && !salePanel.items.isEmpty()) {
            // With no row selected (-1), the last line takes the allocation: with 3 lines, index
            // 2. An empty touch form, or the mobile form, sends "Alloc" records on like any other
            // key.
            int row = salePanel.itemTable.getSelectedRowIndex();
            ((LineItem) salePanel.items.elementAt(row >= 0 ? row : salePanel.items.size() - 1)).setDocumentLines(records);
            return;
        }
        // All other keys go to whichever form this window holds.
        if (salePanel != null) {
            salePanel.onRecordsSelected(records, taxRecords, key);
        } else if (mobilePanel != null) {
            mobilePanel.selectedItemsResult(records, taxRecords, key);
        }
    }

    /** The sale's net amount less its adjustments: the bill the Others adjustment is made on. */
    @Override
    public BigDecimal getBillAmount() {
        // The mobile form's net amount is returned as it is, with no adjustment subtracted.
        if (salePanel == null) {
            return mobilePanel.buildInvoice(false).getNetAmount();
        }
        Invoice sale = salePanel.getInvoice(false);
        // Missing amounts count as zero: net 1000 with adjustment 50 gives 950, and a missing
        // adjustment leaves 1000.
        BigDecimal net = sale.getNetAmount() == null ? BigDecimal.ZERO : sale.getNetAmount();
        return sale.getAdjustmentAmount() == null ? net : net.subtract(sale.getAdjustmentAmount());
    }

    /**
     * Adds one line picked in a line dialog; "BARCODE_LBH" lines are added as barcode lines. A line
     * the sale already holds (its attributes given in the attribute dialog) is shown again instead.
     */
    public void setSaleDetails(LineItem line, String key) {
        Vector records = new Vector();
        records.add(line);
        // contains goes by LineItem equality. A line already held is shown again through
        // "ModifyBundleNo" instead of being added twice.
        boolean held = salePanel != null && salePanel.items != null && salePanel.items.contains(line);
        // A held line overrides "BARCODE_LBH". Any other key passes through unchanged.
        setInfo(records, null, held ? "ModifyBundleNo" : "BARCODE_LBH".equals(key) ? "BARCODE" : key);
    }

    /**
     * Adds one piece of the item (with its type and style) as a barcode line: its item-type-style
     * code is scanned, so the line comes from the server as a scanned one does.
     */
    public void setSaleDetailsForItemId(Object itemId, long typeId, long styleId) {
        // The code is built as id-type-style: item 15 with type 0 and style 0 gives "15-0-0".
        getBarCodeAction(new JTextField(itemId + "-" + typeId + "-" + styleId), "", null, null, null);
    }

    /** Adds the item picked as an alternate part to the sale. */
    public void setAlternateItem(ItemMaster item, long groupKey) {
        // A null pick is ignored. Alternate parts are added with type 0 and style 0.
        if (item != null) {
            setSaleDetailsForItemId(item.getId(), 0L, 0L);
        }
    }

    /** Keeps the alternate part batch handed to this window (its items are the parts picked). */
    public void setBatchInfo(BatchInfo batch) {
        // Only stored. This call adds none of the batch's items to the sale.
        this.alternateBatch = batch;
    }

    /** The key under which the alternate part dialog hands items to this window. */
    public String getAlternateKey() {
        return PREFERRED_ID;
    }

    /**
     * Works out the line amount, quantity times rate less the line discount, and the line total,
     * which adds the discount and tax to it as the sale's net amount does.
     */
    public void setQtyRateAmount(LineItem line) {
        // Missing values count as zero, so a line with no rate gets an amount of 0 less its
        // discount.
        BigDecimal quantity = line.getQuantity() == null ? BigDecimal.ZERO : line.getQuantity();
        BigDecimal rate = line.getRate() == null ? BigDecimal.ZERO : line.getRate();
        BigDecimal discount = line.getDiscount() == null ? BigDecimal.ZERO : line.getDiscount();
        // Example: 3 × 12.50 less a 2.00 discount gives an amount of 35.50. With tax 1.80 the
        // total is 35.50 + 2.00 + 1.80 = 39.30, so the discount is added back into the total. Both
        // values pass through the formatter's setAmount before they are stored.
        line.setAmount(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(quantity.multiply(rate).subtract(discount)));
        line.setTotalAmount(adcnumberformatter.AdcNumberFormatter.getDefault().setAmount(line.getAmount().add(discount)
                .add(line.getTax() == null ? BigDecimal.ZERO : line.getTax())));
    }

    /**
     * Whether the line may be added: false (with a message) when a line with the same serial
     * number, or else the same barcode, is already in the sale.
     */
    public boolean VerifyDataDuplicacy(Vector lines, LineItem line) {
        // The serial number takes precedence. When the new line has one, only serials are
        // compared, even against lines that carry only barcodes.
        Object key = line.getSerialNo() != null ? line.getSerialNo() : line.getBarcode();
        // A line with neither key, or with only blanks, is always allowed.
        if (key == null || key.toString().trim().isEmpty()) {
            return true;
        }
        for (Object o : lines) {
            LineItem other = (LineItem) o;
            // The field is chosen by the new line, so both sides compare the same kind of key.
            Object otherKey = line.getSerialNo() != null ? other.getSerialNo() : other.getBarcode();
            // The comparison is trimmed and case-sensitive: "AB12 " matches "AB12" but not "ab12".
            // The first match stops the scan and shows one message.
            if (otherKey != null && key.toString().trim().equals(otherKey.toString().trim())) {
                MessageDialogs.showError(this, key + " is already in this sale.");
                return false;
            }
        }
        return true;
    }

    /** The line remarks with the remark type (or lot) and, above one, the piece count appended. */
    public String getRemarks(Object remarks, Object remarkType, Object pieces) {
        // Null or blank parts are skipped, and a single space joins the parts that are present.
        StringBuilder text = new StringBuilder(remarks == null ? "" : remarks.toString().trim());
        if (remarkType != null && !remarkType.toString().trim().isEmpty()) {
            text.append(text.length() > 0 ? " " : "").append(remarkType.toString().trim());
        }
        // Only counts above one are added. "Red box" with type "Lot A" and pieces 3 gives "Red box
        // Lot A 3 Pcs", while a count of 1 adds nothing.
        if (pieces != null && NumberUtil.toDecimal(pieces.toString()).compareTo(BigDecimal.ONE) > 0) {
            text.append(text.length() > 0 ? " " : "").append(pieces).append(" Pcs");
        }
        return text.toString();
    }

    /** Sends the scanned code as a barcode request; the lines come back through setInfo. */
    public void getBarCodeAction(JTextField barcodeField, String accountName, Object a, Object b, Object c) {
        // Blank text sends nothing.
        if (barcodeField.getText().trim().isEmpty()) {
            return;
        }
        com.as.common.messages.RequestMessage request = new com.as.common.messages.RequestMessage();
        request.setKey("GET_PUR_ON_REMARKS");
        request.setValue(barcodeField.getText().trim());
        context.sendRequest(request);
        // One request per code; the field is cleared right after sending, ready for the next scan.
        barcodeField.setText("");
    }

    /** Remembers the book and ledger of the sale loaded into the form. */
    public void isBookForLedger(Object bookId, Object ledgerId) {
        // The ids may come as numbers or as text; see toId.
        this.bookId = toId(bookId);
        this.invoiceLedgerId = toId(ledgerId);
    }

    public long getInvoiceLedgerId() {
        return invoiceLedgerId;
    }

    /** The ledger picked in the account search: the sale goes to it. */
    public void setLedgerForLedgerButton(Object ledgerId) {
        this.invoiceLedgerId = toId(ledgerId);
        // Only the touch form is told. The mobile form is not told of the change.
        if (salePanel != null) {
            salePanel.setSaleAccount(invoiceLedgerId);
        }
    }

    /** Keeps the job worker picked in the search dialog and hands it to the sale form. */
    public void setStewardId(Object stewardId) {
        this.stewardId = toId(stewardId);
        // The worker reaches the touch form as if it had been picked in a job worker search.
        if (salePanel != null) {
            SearchResultMessage picked = new SearchResultMessage();
            picked.setMsg_key("SEARCH_JOBWORKER");
            picked.setSelectedId(this.stewardId);
            salePanel.onJobWorkerSelected(picked);
        }
    }

    /**
     * The server kept the sale sent: the form shows its invoice number, keeps its amount for the
     * border and is cleared for the next sale, and the settlement dialog takes its payment.
     */
    public void salePurchaseCreatedSuccessfully(Invoice sale) {
        // Both flags clear first, whichever form this window holds.
        salesEntered = false;
        salesUpdated = false;
        if (salePanel != null) {
            // The number is set and shown before resetForm clears the form for the next sale.
            salePanel.setInvoiceNo(sale.getInvoiceNo());
            MessageDialogs.showInfo(this, "Sale saved as Invoice No. " + sale.getInvoiceNo() + ".");
            salePanel.resetForm();
        }
        // The sale kept is settled next: cash, credit or card.
        InvoiceSettlementDialog settlement = InvoiceSettlementDialog.getInstance(context);
        settlement.setPanelName("Sale_Panel");
        // The settlement dialogs read the sale kept as an invoice entry.
        com.as.common.Invoice kept = new com.as.common.Invoice();
        kept.setId(sale.getId());
        kept.setInvoiceNo(sale.getInvoiceNo());
        kept.setNetAmount(sale.getNetAmount());
        kept.setAccountId(sale.getAccountId());
        kept.setInvoiceDate(sale.getDate());
        settlement.setInvoice(kept);
        settlement.setLocation(WindowPlacement.centerLocation(settlement.getSize()));
        settlement.setVisible(true);
    }

    /**
     * The server kept the mobile form's sale: the form takes its sale id and is cleared for the
     * next sale, its number shown and its amount kept for the border.
     */
    public void salePurchaseCreatedSuccessfully(SaleInvoiceMessage sale) {
        salesEntered = false;
        salesUpdated = false;
        if (mobilePanel != null) {
            mobilePanel.setSaleId(sale.getSaleId());
            // Only the mobile form's answer carries the amount. The touch form's amount was kept
            // when its sale was sent.
            lastInvoiceAmount = sale.getTotalAmount();
            MessageDialogs.showInfo(this, "Sale saved as Invoice No. " + sale.getVoucherNo() + ".");
            mobilePanel.clearForm();
        }
    }

    /** The server refused the sale sent (of either form): the user is told and may check out or submit again. */
    public void salePurchaseCreatedFailed(Object sale) {
        // Only the entered flag clears; salesUpdated is left as it is.
        salesEntered = false;
        MessageDialogs.showError(this, "Sale not saved.");
        if (salePanel != null) {
            salePanel.setCheckOutEnabled(true);
        } else if (mobilePanel != null) {
            mobilePanel.setSubmitEnabled(true);
        }
    }

    /** Keeps the amount of the sale being sent, while the form still shows one. */
    private void keepInvoiceAmount() {
        if (salePanel != null) {
            BigDecimal amount = salePanel.getInvoice(false).getNetAmount();
            // A null or zero amount keeps the previous one, so an already cleared form does not
            // wipe the border's amount.
            if (amount != null && amount.signum() != 0) {
                lastInvoiceAmount = amount;
            }
        }
    }

    /** The amount of the last sale sent, shown in the form's border. */
    public Object getLastInvoiceAmount() {
        return lastInvoiceAmount;
    }

    /**
     * The barcodes imported for a sale voucher (Import Barcode, kept under "LocalBarcodeData") are
     * scanned into the open sale window, one piece each.
     */
    public static synchronized void takeImportedBarcodes() {
        // Read before the checks but removed only when the window is open. Barcodes imported while
        // the window is closed therefore wait for a later call.
        Vector lines = SessionStore.getInstance().getList("LocalBarcodeData");
        if (instance == null || !instance.isOpened() || lines == null) {
            return;
        }
        SessionStore.getInstance().remove("LocalBarcodeData");
        for (Object line : lines) {
            // Each value is sent as a separate barcode request.
            instance.getBarCodeAction(new JTextField(String.valueOf(line)), "", null, null, null);
        }
    }

    /**
     * Asks the server for the previous invoice (the sale forms' Previous Invoices button); it comes
     * back through loadSale.
     */
    public void getLastInvoice() {
        com.as.common.messages.RequestMessage request = new com.as.common.messages.RequestMessage();
        request.setKey("REST_PREVIOUS_INVOIVE");
        request.setValue("0");
        context.sendRequest(request);
    }

    /** Shows a sale kept by the server in the form again; Check Out then saves it as modified. */
    public void loadSale(Invoice sale) {
        if (salePanel != null) {
            salePanel.loadSale(sale);
            salePanel.setModifyRecordId(sale.getId());
            salePanel.setInvoiceNo(sale.getInvoiceNo());
        }
    }

    /** Shows a sale of the mobile form kept by the server in the form again; Submit then saves it as modified. */
    public void loadSale(SaleInvoiceMessage sale) {
        if (mobilePanel != null) {
            mobilePanel.loadInvoice(sale);
            mobilePanel.setSaleId(sale.getSaleId());
        }
    }

    /** The orders open for the party, as the touch keyboard last received them. */
    public void setAvblOrdersInfo(OrderInfoMessage info) {
        this.availableOrders = info;
    }

    /** Puts the mobile form's new line into its sale lines. */
    public void setAutoAdjustOrderData(ItemLine line, Vector saleLines, Object agentId) {
        saleLines.add(line);
    }

    /** The goods returned against this sale, empty when none were picked. */
    public Vector<RateRecord> getGoodsRetrn() {
        return goodsReturned;
    }

    /** Adds one returned entry to the goods returned against this sale. */
    public void setGoodsRetrn(RateRecord record) {
        // The list may be null after setInfo was handed a null vector under "AdvanceGoods".
        if (goodsReturned == null) {
            goodsReturned = new Vector<RateRecord>();
        }
        goodsReturned.add(record);
    }

    /** The goods returned dialog of this sale, made on first use. */
    public GoodsReturnedDialog GoodsReturnedDialogfindInstance() {
        // A disposed dialog is no longer displayable and is rebuilt, so a closed dialog is never
        // handed out again.
        if (goodsReturnedDialog == null || !goodsReturnedDialog.isDisplayable()) {
            goodsReturnedDialog = new GoodsReturnedDialog(context);
        }
        return goodsReturnedDialog;
    }

    /** The sale form, for callers that read the invoice being entered. */
    public SaleForm getJPanel() {
        // Null when the mobile form is in use.
        return salePanel;
    }

    /** Opens the dimensions dialog on a sale line. */
    public void openGlassDimensionDialog(LineItem line, String itemName, Object quantity, Object rate, Object item, boolean modify) {
        GlassDimensionsDialog dialog = GlassDimensionsDialog.getInstance();
        dialog.loadSales(line, modify);
        dialog.setLocation(WindowPlacement.centerLocation(dialog.getSize()));
        dialog.setVisible(true);
    }

    /** Opens the attribute dialog on a sale line. */
    public void openItemAttributeDialog(LineItem line, String itemName, Object quantity, Object rate, Object item, boolean modify) {
        AttributeDialog dialog = AttributeDialog.getInstance();
        dialog.loadSaleLine(line, "SALE", modify);
        dialog.setLocation(WindowPlacement.centerLocation(dialog.getSize()));
        dialog.setVisible(true);
    }

    /** An id given as a number or as text; 0 for none. */
    private static long toId(Object id) {
        // Numbers are truncated to long: 12.9 gives 12.
        if (id instanceof Number) {
            return ((Number) id).longValue();
        }
        // Null or blank gives 0. Other text must be a whole number, so "1.5" or "12a" throws
        // NumberFormatException.
        return id == null || id.toString().trim().isEmpty() ? 0L : Long.parseLong(id.toString().trim());
    }
}
