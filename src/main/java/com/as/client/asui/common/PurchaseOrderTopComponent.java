/*
 * Hosts the purchase-order form in a NetBeans window and links that form to the rest of the
 * client. A single instance is created lazily and dropped again when the window closes. Opening
 * the window loads the form's lookup lists and registers this object under fixed keys with
 * ClockSync, BillHelper and AppContext, and closing removes every one of those registrations. Most
 * listener callbacks only forward to the form or make it reload a list. After an order is sent,
 * the create, fail and update callbacks read the server's response code to choose printing,
 * clearing, unregistering, or follow-up item and barcode work for unavailable ITS entries.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.commonUI.GlassDimensionsDialog;
import com.as.common.ItemAllocation;
import com.as.common.ItemTransaction;
import com.as.common.OrderData;
import com.as.common.SalesOrder;
import com.as.common.messages.Account2;
import com.as.common.messages.BarcodeData;
import com.as.common.messages.BarcodeMessage;
import com.as.common.messages.BookEntry;
import com.as.common.messages.DocumentLine;
import com.as.common.messages.Invoice;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.ItemPriceData;
import com.as.common.messages.ResponseMessage;
import com.as.common.messages.SessionMessage;
import com.as.common.messages.StyleDeleteMessage;
import com.as.common.messages.StyleMessage;
import com.as.common.messages.TypeDeleteMessage;
import com.as.common.messages.VoucherType;
import com.as.common.utils.ClockSync;
import com.as.common.utils.PreferenceStore;
import com.as.common.utils.ResponseListener;
import com.as.interfaces.AgentListener;
import com.as.interfaces.ClientLedgerListener;
import com.as.interfaces.ClientListener;
import com.as.interfaces.ItemListListener;
import com.as.interfaces.JworkListener;
import com.as.interfaces.LedgerListener;
import com.as.interfaces.StockListener;
import com.as.interfaces.TaxListener;

import java.awt.BorderLayout;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Several interface methods below are left empty on purpose because this window has nothing to do
 * for those events; the implemented ones delegate to orderPanel.
 */
public final class PurchaseOrderTopComponent extends TopComponent
        implements ResponseListener, LedgerListener, ItemListListener, AgentListener,
        ClientListener, TaxListener, ClientLedgerListener, StockListener, JworkListener {

    /**
     * The form that does the real work; almost every public method here forwards to it, so its
     * state is the state of the window.
     */
    private AllocationForm orderPanel = null;
    private AppContext appContext = null;
    /**
     * Rebuilt for each create or fail response and shown in the dialog that follows; it is never
     * read anywhere else.
     */
    private String statusMessage = "";
    /**
     * Shared singleton, cleared in componentClosed so the next getDefault call builds a new
     * component with a fresh form.
     */
    private static PurchaseOrderTopComponent instance;
    private NumberUtil numberUtil = null;
    private JScrollPane scrollPane;

    /**
     * The form is built before initComponents because initComponents places it in the scroll
     * pane's viewport; the form receives this component so it can call back into it.
     */
    private PurchaseOrderTopComponent() {
        appContext = AppContext.getInstance();
        numberUtil = appContext.getNumberUtil();
        orderPanel = new AllocationForm(appContext, this);
        initComponents();
        setName("Purchase Order");
        setToolTipText("This is Purchase Order Window");
    }

    private void initComponents() {
        scrollPane = new JScrollPane();
        setLayout(new BorderLayout());
        add(scrollPane, BorderLayout.CENTER);
        scrollPane.setViewportView(orderPanel);
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static synchronized PurchaseOrderTopComponent getDefault() {
        // Lazy creation under the class lock; after componentClosed resets the field, this creates
        // a new window and form.
        if (instance == null) {
            instance = new PurchaseOrderTopComponent();
        }
        return instance;
    }

    /**
     * Looks the component up in the window system, falling back to
     * {@link #getDefault()}.
     */
    public static synchronized PurchaseOrderTopComponent findInstance() {
        // The ID looked up here must equal the string returned by preferredID, or the window
        // system never finds this component.
        TopComponent win = WindowManager.getDefault().findTopComponent("PurchaseOrderTopComponent");
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING,
                    "Cannot find PurchaseOrder component. It will not be located properly in the window system.");
            return getDefault();
        }
        // A component registered under this ID but of another class is ignored, and the singleton
        // is returned in its place.
        if (win instanceof PurchaseOrderTopComponent) {
            return (PurchaseOrderTopComponent) win;
        }
        ErrorManager.getDefault().log(ErrorManager.WARNING,
                "There seem to be multiple components with the 'PurchaseOrderTopComponent' ID. That is a potential source of errors and unexpected behavior.");
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        // PERSISTENCE_NEVER keeps the window system from restoring this window in a later session,
        // so a half-filled order is not reopened.
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected void componentDeactivated() {
        // Activation and deactivation are passed to the form, so it only reacts to input while the
        // window has focus.
        orderPanel.deactivate();
    }

    @Override
    protected void componentActivated() {
        orderPanel.activate();
    }

    @Override
    public void componentOpened() {
        // Lookup lists are loaded before the listeners are registered, so the first change events
        // arrive after the lists exist.
        orderPanel.loadItems();
        orderPanel.loadLedgers();
        orderPanel.loadTypes();
        orderPanel.loadTaxes();
        // This key is the same tag writeObject uses for its ResponseMessage and sequence number,
        // so the ClockSync exchange reaches this component through readObject.
        ClockSync.addListener("CreatePurchaseOrder", this);
        BillHelper.registerListener("PurchaseOrderTopComponent", this);
        appContext.addLedgerListener("PurchaseOrder", this);
        appContext.addItemListListener("PurchaseOrder", this);
        appContext.addAgentListener("PurchaseOrder", this);
        // Client-ledger and stock listeners are both added and registered; componentClosed undoes
        // each of the two calls separately, so the two lists must stay paired.
        appContext.registerClientLedgerListener("PurchaseOrder", this);
        appContext.addClientLedgerListener("PurchaseOrder", this);
        appContext.addStockListener("PurchaseOrder", this);
        appContext.registerStockListener("PurchaseOrder", this);
        appContext.addClientListener("PurchaseOrder", this);
        // Opening also activates the form, so it is ready before the first componentActivated
        // event.
        orderPanel.activate();
    }

    @Override
    public void componentClosed() {
        // Each removal uses the same key as its registration in componentOpened; a mismatched key
        // would leave this closed window receiving events.
        ClockSync.removeListener("CreatePurchaseOrder");
        BillHelper.unregisterListener("PurchaseOrderTopComponent");
        appContext.removeLedgerListener("PurchaseOrder");
        appContext.removeItemListListener("PurchaseOrder");
        appContext.removeAgentListener("PurchaseOrder");
        appContext.unregisterClientLedgerListener("PurchaseOrder");
        appContext.removeClientLedgerListener("PurchaseOrder");
        appContext.removeStockListener("PurchaseOrder");
        appContext.unregisterStockListener("PurchaseOrder");
        appContext.removeClientListener("PurchaseOrder");
        orderPanel.deactivate();
        // The form is cleared so that a reopened window, which builds a new form, starts empty.
        orderPanel.clearForm();
        // Dropping the singleton makes the next getDefault build a fresh component rather than
        // reuse this closed one.
        instance = null;
    }

    /**
     * Replaces this component with a marker object when it is serialized.
     *
     * @return the marker object
     */
    @Override
    public Object writeReplace() {
        // The window uses PERSISTENCE_NEVER, but if it is serialized anyway only this marker
        // object is written, never the form.
        return new PurchaseOrderResolvable();
    }

    @Override
    protected String preferredID() {
        return "PurchaseOrderTopComponent";
    }

    @Override
    public void updateLedgerList(Account2 account) {
        // The changed account passed in is ignored; the whole ledger list is reloaded.
        orderPanel.loadLedgers();
    }

    @Override
    public void itemUpdateList(ItemMaster itemObj) {
        // As with ledgers, the full item list is reloaded whatever item changed.
        orderPanel.loadItems();
    }

    @Override
    public void agentCreatedSuccessfully(Account2 agentObj) {
        orderPanel.onAgentCreated();
    }

    @Override
    public void agentCreatedFailed(Account2 agentObj) {
    }

    @Override
    public void agentModifySuccessfully(Account2 agentObj) {
        orderPanel.onAgentModified();
    }

    @Override
    public void agentModifyFailed(Account2 agentObj) {
    }

    @Override
    public void writeObject() {
        try {
            Invoice orderObj = orderPanel.buildOrder(true);
            orderObj.setDuplicateRequest(!orderObj.isModifyRequest());
            ClockSync.send(new ResponseMessage(orderObj, "CreatePurchaseOrder"),
                    PreferenceStore.nextSequence("CreatePurchaseOrder"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void readObject(Object object) {
        try {
            Invoice orderObj = (Invoice) object;
            orderPanel.showOrder(orderObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setAlternateItem(ItemMaster itemObj) {
        orderPanel.setAlternateItem(itemObj);
    }

    @Override
    public void setAlternateKey(String value) {
    }

    @Override
    public String getAlternateKey() {
        return "PurchaseOrderTopComponent";
    }

    public void convetSaleToPurchaseOrder(Vector saleOrderData) {
        // The sale-order rows are passed unchanged to the form, which builds the purchase order
        // from them.
        orderPanel.convertSaleToPurchaseOrder(saleOrderData);
    }

    @Override
    public void clienttaxmastercreatedreceived(SessionMessage sessionMessage) {
        orderPanel.loadTaxes();
    }

    /**
     * Adds this window to the shared sale/purchase listener map under "PurchaseOrder"; the
     * callbacks below remove it again once they handle a success or failure response code.
     */
    public void addSalePurchaseOrderListener() {
        appContext.getSalePurchaseListeners().put("PurchaseOrder", this);
    }

    public void removeSalePurchaseOrderListener() {
        appContext.getSalePurchaseListeners().remove("PurchaseOrder");
    }

    public Vector getUnAvailableITS(Invoice orderObj, Vector itemTransactionData) {
        // Returns allocations for order lines whose style, colour and rate combination is missing
        // from the item's master allocations, one entry for each item;style;colour key. With the
        // ShowAll ITS preference on, the master check is skipped, so every line with a matching
        // allocation in itemTransactionData is returned.
        Vector unavailableITSData = new Vector();
        HashSet itsHashSet = new HashSet();
        if (orderObj != null && orderObj.getItemTransactions() != null) {
            // The preference value is read once, so all lines in one call use the same setting.
            boolean showAllChecked = PreferenceStore.getInstance().getBoolean("ITSChkboxShowAll", false);//ShowAll checkbox checked or not according to this preference condition ShowAll ITS is activated or not
            for (int itemIndex = 0; itemIndex < orderObj.getItemTransactions().size(); itemIndex++) {
                // Reset for each line; with ShowAll on it stays false, so every line goes on to
                // the allocation lookup.
                boolean colorFound = false;
                ItemTransaction itemTransactionObj = (ItemTransaction) orderObj.getItemTransactions().elementAt(itemIndex);
                if (!showAllChecked) {
                    // The line's item must be present in the item map, because its master
                    // allocations are read without a null check.
                    ItemMaster itemObj = (ItemMaster) appContext.getItemMap().get(itemTransactionObj.getItemId());
                    Vector allocationData = itemObj.getAllocations();
                    for (int allocationIndex = 0; allocationIndex < allocationData.size(); allocationIndex++) {
                        ItemAllocation allocationObj = (ItemAllocation) allocationData.elementAt(allocationIndex);
                        // Style and colour must be equal and the rates must compare as equal; a
                        // different rate alone makes the line unavailable. For example, an
                        // allocation with style 2, colour 3 and rate 100 does not match a line
                        // with style 2, colour 3 and rate 105.
                        if (itemTransactionObj.getStyleId() == allocationObj.getStyleId() && itemTransactionObj.getColorId() == allocationObj.getColorId()
                                && NumberUtil.compare(itemTransactionObj.getRate(), allocationObj.getRate()) == 0) {
                            colorFound = true;
                            break;
                        }
                    }
                }
                if (!colorFound) {
                    // The allocation comes from the supplied transaction data, not from the item
                    // master; a null result drops the line.
                    ItemAllocation allocationObj = AppState.getInstance().findAllocation(itemTransactionData, itemTransactionObj.getItemId(), itemTransactionObj.getStyleId(), itemTransactionObj.getColorId());
                    if (allocationObj != null) {
                        // Dedup key; for example item 7, style 2 and colour 3 give "7;2;3", and a
                        // second line with the same three ids is not added again.
                        String allocationKey = allocationObj.getItemId() + ";" + allocationObj.getStyleId() + ";" + allocationObj.getColorId();
                        // Cost price and selling price both start as the line's rate, formatted by
                        // the shared number formatter.
                        BigDecimal costPrice = itemTransactionObj.getRate();
                        allocationObj.setCostPrice(AdcNumberFormatter.getDefault().setAmount(costPrice));
                        BigDecimal price1 = itemTransactionObj.getRate();
                        allocationObj.setPrice(AdcNumberFormatter.getDefault().setAmount(price1));
                        // With ShowAll on, the first master allocation with the same style, colour
                        // and rate replaces the price and supplies the barcode id; the barcode
                        // text stays empty when the id is not positive or no barcode record is
                        // found.
                        if (showAllChecked) {
                            ItemMaster itemObj = (ItemMaster) appContext.getItemMap().get(itemTransactionObj.getItemId());
                            Vector allocationData = itemObj.getAllocations();
                            for (int j = 0; j < allocationData.size(); j++) {
                                ItemAllocation detailsObj = (ItemAllocation) allocationData.elementAt(j);
                                if (itemTransactionObj.getStyleId() == detailsObj.getStyleId() && itemTransactionObj.getColorId() == detailsObj.getColorId()
                                        && NumberUtil.compare(itemTransactionObj.getRate(), detailsObj.getRate()) == 0) {
                                    price1 = detailsObj.getPrice();
                                    allocationObj.setPrice(AdcNumberFormatter.getDefault().setAmount(price1));
                                    allocationObj.setBarcodeId(detailsObj.getBarcodeId());
                                    String barcodeValue = "";
                                    BarcodeData barcodeDataObj = BarcodeHelper.getInstance().findBarcode(
                                            allocationObj.getBarcodeId(), false);
                                    if (allocationObj.getBarcodeId() > 0 && barcodeDataObj != null) {
                                        barcodeValue = barcodeDataObj.getBarcode();
                                    }
                                    allocationObj.setBarcode(barcodeValue);
                                    break;
                                }
                            }
                        }

                        // Only the first line for a key is added; the price changes above are made
                        // before this check, so later lines with the same key still write their
                        // values into the returned object.
                        if (!itsHashSet.contains(allocationKey)) {
                            itsHashSet.add(allocationKey);
                            if (!colorFound) {
                                // With InheritBarcode on, an allocation whose style and colour are
                                // both nonzero takes its barcode from the item's base master
                                // allocation, the one with style 0 and colour 0; if more than one
                                // base entry exists, the last one in the vector wins.
                                boolean isInheritBarcodeEnabled = PreferenceStore.getInstance().getBoolean("InheritBarcode", false);
                                if (isInheritBarcodeEnabled) {
                                    ItemMaster itemMaster = (ItemMaster) appContext.getItemMap().get(itemTransactionObj.getItemId());
                                    Vector<ItemAllocation> allocationData = itemMaster.getAllocations();
                                    allocationData.forEach(detailsObj -> {
                                        if (detailsObj.getStyleId() == 0 && detailsObj.getColorId() == 0 && allocationObj.getStyleId() != 0 && allocationObj.getColorId() != 0) {
                                            allocationObj.setBarcodeId(detailsObj.getBarcodeId());
                                            String barcodeValue = "";
                                            BarcodeData barcodeDataObj = BarcodeHelper.getInstance().findBarcode(detailsObj.getBarcodeId(), false);
                                            if (allocationObj.getBarcodeId() > 0 && barcodeDataObj != null) {
                                                barcodeValue = barcodeDataObj.getBarcode();
                                            }
                                            allocationObj.setBarcode(barcodeValue);
                                        }
                                    });
                                }
                            }
                            unavailableITSData.add(allocationObj);
                        }
                    }
                }
            }
        }
        return unavailableITSData;
    }

    @Override
    public void salePurchaseCreatedSuccessfully(Invoice orderObj) {
        // Acts only on responses for orders sent from this client. The order's palette data is
        // stored in the session under "setPurOrderITS" first. When ITS creation is on and the
        // type-5 voucher applies, unavailable entries open the TranRateController view; with none,
        // action types other than 2 and 3 create the items and types 2 and 3 send a PO_BARCODE
        // request.
        try {
            if (orderObj.isOriginalClient()) {
                // The voucher type is read from the key -1 and must be present, since its type is
                // read below without a null check.
                VoucherType voucherTypeObj = appContext.getVoucherTypes().get(-1L);
                //if Unavailable ITS vector is available then ITS creation view will be opened
                //otherwise normal flow will work
                Vector orderITSObjects = new Vector();
                Invoice invoiceObj = orderObj;
                orderITSObjects.add(ColorPalette.fromInvoice(invoiceObj));
                // Unavailable ITS data is computed on every success, even when ITS creation turns
                // out to be disabled.
                Vector unavailableITSData = getUnAvailableITS(invoiceObj, invoiceObj.getItemTransactionData());
                SessionStore.getInstance().putList("setPurOrderITS", orderITSObjects);
                if (appContext.getClientSettings().isItsCreationEnabled() && voucherTypeObj.getType() == 5) {
                    if (unavailableITSData.size() > 0) {
                        TranRateController tranRateController = TranRateController.getInstance();
                        tranRateController.setOrderType("PUR_ORDER");
                        tranRateController.open("UNAVAILABLE_ITS");
                        tranRateController.loadUnavailableItems(unavailableITSData);

                    } else {
                        // Any exception from item creation or from sending the barcode message is
                        // discarded here, so the print handling below still runs.
                        try {
                            if (voucherTypeObj.getActionType() != 2
                                    && voucherTypeObj.getActionType() != 3) {
                                ItemCreator itemCreator = new ItemCreator();
                                itemCreator.createItems(AppState.getInstance().buildItemTransaction(invoiceObj),
                                        voucherTypeObj.getActionType());
                            } else if (voucherTypeObj.getType() == 5) {
                                BarcodeMessage barcodeMessage = new BarcodeMessage();
                                barcodeMessage.setOrderId(invoiceObj.getOrderId());
                                barcodeMessage.setOrderDetails(invoiceObj.getOrderDetails());
                                barcodeMessage.setRequestType("PO_BARCODE");
                                appContext.send(barcodeMessage);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                // Codes 174 and 394 mean the order was created: NO prints normally, clears and
                // deactivates the form; YES quick-prints and clears it; any other reply, such as
                // closing the dialog, only clears it.
                if (orderObj.getResponseCode() == 174
                        || orderObj.getResponseCode() == 394) {
                    statusMessage = "Purchase order created sucessfully against Order number: " + orderObj.getOrderNumber();
                    int reply = MessageDialogs.askPrint(this, statusMessage
                            + "\nDo you want to quick print this Form ", "Success");
                    if (reply == JOptionPane.NO_OPTION) {
                        AllocationForm.printOrder(orderObj, false);
                        orderPanel.clearForm();
                        orderPanel.deactivate();
                    } else {
                        if (reply == JOptionPane.YES_OPTION) {
                            AllocationForm.printOrder(orderObj, true);
                        }
                        orderPanel.clearForm();
                    }
                    // Unregisters only for the codes above; a code 319 response prints but leaves
                    // the listener in place.
                    removeSalePurchaseOrderListener();
                }
                if (orderObj.getResponseCode() == 319) {
                    // Code 319 prints without the quick option and shows no dialog.
                    AllocationForm.printOrder(orderObj, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void salePurchaseCreatedFailed(Invoice orderObj) {
        try {
            if (orderObj.isOriginalClient()) {
                if (orderObj.getOrderType().trim().equals("P") || orderObj.getOrderType().trim().equals("O")) {
                    switch (orderObj.getResponseCode()) {
                        case 440:
                            // Codes 440 and 441 give the same text; both need a future order on
                            // the response, and if it is missing the resulting exception is caught
                            // and printed, so no dialog is shown.
                            statusMessage = "Future Purchase order available \n Future date " + orderObj.getFutureOrder().getOrderDate() + "\n";
                            statusMessage += (orderObj.getFailMessage() != null ? orderObj.getFailMessage() : "");
                            break;
                        case 441:
                            statusMessage = "Future Purchase order available \n Future date " + orderObj.getFutureOrder().getOrderDate() + "\n";
                            statusMessage += (orderObj.getFailMessage() != null ? orderObj.getFailMessage() : "");
                            break;
                        default:
                            // Any other code gives a generic error that includes the code; a null
                            // fail message adds nothing.
                            statusMessage = "Purchase order cannot be created.\n Error code " + orderObj.getResponseCode() + "\n";
                            statusMessage += (orderObj.getFailMessage() != null ? orderObj.getFailMessage() : "");
                    }
                    MessageDialogs.showError(this, statusMessage);
                    removeSalePurchaseOrderListener();
                    // The form is enabled again so the user can correct the order and resend it.
                    orderPanel.setFormEnabled(true);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setJwork(boolean value) {
        orderPanel.setJwork(value);
    }

    @Override
    public void clientdeleteupdatereceived(SessionMessage sessionMessage) {
        orderPanel.reloadClients();
        orderPanel.reloadClientTaxes();
    }

    @Override
    public void TypeCreatedSuccessfully(BookEntry bookentry) {
        orderPanel.loadTypes();
    }

    @Override
    public void TypeCreatedFailed(BookEntry bookentry) {
    }

    @Override
    public void TypeDeletedSuccessfully(TypeDeleteMessage typedeletemessage) {
        orderPanel.reloadTypes();
    }

    @Override
    public void TypeDeletedfailed(TypeDeleteMessage typedeletemessage) {
    }

    @Override
    public void StyleCreatedSuccessfully(StyleMessage stylemessage) {
        orderPanel.loadStyles();
    }

    @Override
    public void StyleCreatedFailed(StyleMessage stylemessage) {
    }

    @Override
    public void StyleDeletedSuccessfully(StyleDeleteMessage styledeletemessage) {
        orderPanel.reloadStyles();
    }

    @Override
    public void StyleDeletedfailed(StyleDeleteMessage styledeletemessage) {
    }

    @Override
    public void setResponse(SalesOrder salesOrder) {
        orderPanel.setResponse(salesOrder);
    }

    @Override
    public void setOrderRelationData(SalesOrder salesOrderrelationObj) {
        orderPanel.setOrderRelationData(salesOrderrelationObj);
    }

    @Override
    public void setFMSOrderData(SalesOrder fMSOrderObj) {
        orderPanel.setFMSOrderData(fMSOrderObj);
    }

    @Override
    public void salePurchaseUpdatedSuccessfully(Invoice orderObj) {
        try {
            if (orderObj.isOriginalClient()) {
                if (orderObj.getResponseCode() == 413 || orderObj.getResponseCode() == 415) {
                    int reply = MessageDialogs.askConfirmation(this, "Purchase order updated sucessfully against Order number: "
                            + orderObj.getOrderNumber() + "\n Do you want to close this form ", "Success");
                    if (reply == JOptionPane.YES_OPTION) {
                        orderPanel.clearForm();
                        close();
                    }
                    // This runs whatever the reply, so the form is cleared, deactivated and
                    // unregistered even when the user keeps the window open.
                    orderPanel.clearForm();
                    orderPanel.deactivate();
                    removeSalePurchaseOrderListener();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stockUpdatedFailed(com.as.common.messages.StockMessage stockMessage) {
    }

    @Override
    public void stockUpdatedSuccessfully(com.as.common.messages.StockMessage stockMessage) {
    }

    public void getRate_Tax(String st_type, String item_nm, String cust, String style, JTextField CGST_txt,
            OrderData orderData) {
        SessionMessage message = null;
        if ((message = CodeConverter.getInstance()
                .findTaxRate(null, st_type, item_nm, cust, style, CGST_txt, orderData, false, 2)) != null) {
            BigDecimal rate = message.getRate();
            CGST_txt.setText(AdcNumberFormatter.getDefault().setAmount(rate).toString());
        }
    }

    public void setPurchaseOrdersData(Invoice table) {
        orderPanel.setPurchaseOrdersData(table);
    }

    public Vector getPurchaseOrderData() {
        return orderPanel.getPurchaseOrderData();
    }

    public void setKey(String key) {
        orderPanel.setKey(key);
    }

    public long getledgerid() {
        return orderPanel.getLedgerId();
    }

    public void setLedgerId(long currentledgerID) {
        orderPanel.setLedgerId(currentledgerID);
    }

    public void addOrderData(Vector orderData) {
        orderPanel.addOrderData(orderData);
    }

    public void setTaxAsperRate(SelectionBox taxSelectionBox, SelectionBox taxPercentageSelectionBox, BigDecimal rate, String item_nm, String cust_name, long style_id, long color_id) {
        // Only companies with account type 4, 9, 15, 16 or 19 get automatic tax selection; for all
        // other types the boxes are left as they are.
        int accountType = AppContext.getInstance().getCompany().getAccountType();
        if (accountType == 4 || accountType == 9 || accountType == 15 || accountType == 19 || accountType == 16) {
            // The customer and item are looked up by display name; when no price data is found,
            // both selection boxes keep their current values.
            ItemPriceData priceData = CodeConverter.getInstance().findPriceData((Account2) AppContext.getInstance().getAccountsByName().get(cust_name),
                    (ItemMaster) AppContext.getInstance().getItemsByName().get(item_nm), style_id, color_id, 2);
            if (priceData != null) {
                DocumentLine documentLine = CodeConverter.getInstance().findTaxLine(priceData, rate);
                // The two boxes are set by name, one from the line's tax id and one from its
                // tax-rate id, both taken from the tax line chosen for this rate.
                taxSelectionBox.selectValue(CodeConverter.getInstance().getTaxName(documentLine.getTaxId()));
                taxPercentageSelectionBox.selectValue(CodeConverter.getInstance().getTaxName(documentLine.getTaxRateId()));
            }
        }
    }

    public void setDetailsInfo(Vector<ItemTransaction> detailsData, String menuName) {
        // A BARCODE_LBH request is handled as BARCODE, after each line's net rate and tax ids are
        // filled in from the current ledger's price data. Other menu names are passed through
        // unchanged.
        if (menuName != null && menuName.equals("BARCODE_LBH")) {
            menuName = "BARCODE";
            // Without a ledger account or details list, the lines are forwarded untouched, but the
            // menu name has already been rewritten.
            Account2 accountObj = (Account2) appContext.getAccountMap().get(orderPanel.getLedgerId());

            if (accountObj != null && detailsData != null) {
                for (ItemTransaction itemTransactionObj : detailsData) {
                    ItemPriceData priceObj = CodeConverter.getInstance().findPriceData(accountObj, (ItemMaster) appContext.getItemMap().get(Long.valueOf(itemTransactionObj.getItemId())),
                            itemTransactionObj.getStyleId(), itemTransactionObj.getColorId(), 2);
                    if (priceObj != null) {
                        // Net rate is set for every business type except 16; the tax ids are set
                        // for all types.
                        if (appContext.getCompany().getBusinessType() != 16) {
                            itemTransactionObj.setNetRate(CodeConverter.getInstance().computeNetRate(priceObj, itemTransactionObj.getRate()));
                        }
                        DocumentLine docObj = CodeConverter.getInstance().findTaxLine(priceObj, itemTransactionObj.getRate());
                        itemTransactionObj.setTaxId(docObj.getTaxId());
                        itemTransactionObj.setTaxRateId(docObj.getTaxRateId());
                    }
                    // A failure while applying taxes skips only that line's tax amounts; the loop
                    // and the forwarding continue.
                    try {
                        CodeConverter.getInstance().applyTaxes(itemTransactionObj);
                    } catch (Exception e) {
                    }
                }
            }
        }

        orderPanel.setDetailsInfo(detailsData, menuName);
    }

    public void openGlassDimensionDialog(ItemTransaction tranData, String barcodePattern, String profileNo, String shapeNo, int rate, boolean isLBH) {
        // Does nothing unless client flag 25 is enabled.
        if (!ClientUtils.isFlagEnabled(25)) {
            return;
        }
        // With no existing transaction, one is built from the item found by barcode pattern, the
        // profile and shape ids, and the given rate.
        if (tranData == null) {
            ItemMaster item = BillHelper.getInstance().findItem(barcodePattern);
            tranData = FactoryHelper.createTransaction(item.getItemId(), appContext.getProfileId(profileNo),
                    appContext.getShapeId(shapeNo), false);
            // The int rate is converted to a long by way of its decimal string.
            tranData.setRateValue(NumberUtil.parseLong(String.valueOf(rate)).longValue());
            Vector extraColorList = (Vector) AppState.getInstance().getFoExtraColors().get(tranData.getItemId());
            // Extra colours are looked up by item id first, and by item key only when that list is
            // missing or empty.
            if (extraColorList == null || extraColorList.isEmpty()) {
                extraColorList = (Vector) AppState.getInstance().getImExtraColors().get(item.getItemKey());
            }

            tranData.setExtraColors(ColorPalette.fromList(extraColorList));
        }
        // The dialog opens only when the transaction already holds glass dimensions; otherwise the
        // call ends without showing anything.
        if (tranData.getGlassDimensions() != null && !tranData.getGlassDimensions().isEmpty()) {
            GlassDimensionsDialog dimensionsDialog = GlassDimensionsDialog.getInstance();
            dimensionsDialog.loadSaleOrder(tranData, "PURCHASE_ORDER", isLBH);
            dimensionsDialog.requestFocus();
        }
    }
}
