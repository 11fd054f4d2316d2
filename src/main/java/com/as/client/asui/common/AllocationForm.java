/*
 * Enters and edits a purchase order. The header holds the supplier, date, agent, delivery location
 * and remarks; the lines are kept in the lines vector, which the table mirrors row for row. The
 * entry fields recompute discount and amount through computeEntry when they lose focus. Add copies
 * the entry fields into a LineItem, computeLine sets its tax and amount, and refreshTable rebuilds
 * the rows and the totals. Records handed in through addOrderData or showOrder pass through
 * addRecord and the same computeLine. Submit checks the supplier, date and lines, disables input,
 * then has the owner register its listener and write the order.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.ItemType;
import com.as.common.LineItem;
import com.as.common.OrderItem;
import com.as.common.SalesOrder;
import com.as.common.StyleRecord;
import com.as.common.TaxRate;
import com.as.common.messages.Account;
import com.as.common.messages.Invoice;
import com.as.common.messages.ItemMaster;
import com.as.common.messages.VoucherType;
import com.as.report.ReportViewer;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableModel;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;

import org.openide.util.NbBundle;

/**
 * The purchase-order form hosted in {@link PurchaseOrderTopComponent}: the supplier, order date,
 * agent and delivery location, and the order lines (item, type, style, quantity, rate, trade and
 * extra discount, tax, amount) with the order totals. Submit hands the order to the top component,
 * which sends it as "CreatePurchaseOrder"; an order shown from the server is modified the same way.
 */
public class AllocationForm extends javax.swing.JPanel {

    /**
     * Source of every lookup in the form: the name and id maps of items, accounts, types, styles
     * and tax rates, and the working date. The static printOrder uses AppContext.getInstance
     * instead.
     */
    private final AppContext context;
    /**
     * Receives Submit (addSalePurchaseOrderListener, then writeObject) and Close.
     */
    private final PurchaseOrderTopComponent owner;
    /** The order lines, in the order of the table rows. */
    private final Vector<LineItem> lines = new Vector<>();
    /** The line being edited again, or -1 while a new line is entered. */
    private int editedLine = -1;
    /** The order shown for modification; null for a new order. */
    private Invoice shownOrder;
    /**
     * The supplier id last given to setLedgerId. getLedgerId falls back to it when the ledger box
     * holds no known name, and loadLedgers reselects it after refilling the box.
     */
    private long ledgerId;
    private String key = "PurchaseOrder";
    /**
     * True between activate and deactivate. Ctrl+S submits only while it is set, and Submit also
     * returns early when it is clear and the panel is not showing.
     */
    private boolean active;

    public AllocationForm(AppContext context, PurchaseOrderTopComponent owner) {
        this.context = context;
        this.owner = owner;
        // Must run first: the key bindings and clearForm below use the components it creates.
        initComponents();
        // Ctrl+S submits, Ctrl+W closes and Ctrl+Enter adds the line, wherever the focus is.
        submitButton.registerKeyboardAction(e -> {
                    // WHEN_IN_FOCUSED_WINDOW bindings fire whenever the window has focus, even if
                    // this form is not the active one, so the flag keeps Ctrl+S from submitting an
                    // inactive form.
                    if (active) {
                        addJournalButton_actionPerformed(e);
                    }
                },
                KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_DOWN_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Ctrl+W goes through the same confirmation question as the Close button.
        closeButton.registerKeyboardAction(this::closeJournalButton_actionPerformed,
                KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_DOWN_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Ctrl+Enter calls addPRItemBtn while the focus stays in the field, so that field's
        // focus-lost handler does not run first; the computeEntry inside addPRItemBtn is what
        // brings discount and amount up to date.
        addItemButton.registerKeyboardAction(this::addPRItemBtn,
                KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK), JComponent.WHEN_IN_FOCUSED_WINDOW);
        // Starts the form as a blank new order: working date set, no lines, inputs enabled.
        clearForm();
    }

    // ---- lists

    public final void loadItems() {
        // The chosen name is read before setItems replaces the choices and is reselected
        // afterwards, so toggling the unallocated filter keeps the current item where it is still
        // listed.
        String selected = itemField.getSelectedName();
        itemField.setItems(itemNames(showUnallocatedCheck.isSelected()));
        itemField.selectName(selected);
    }

    public final void loadLedgers() {
        // Refilling the box can drop its selection, so the remembered ledgerId is selected again.
        // A supplier chosen only in the box, and never passed to setLedgerId, is not restored
        // here.
        ledgerField.setItems(sortedNames(context.getAccountsByName()));
        if (ledgerId > 0) {
            selectLedger(ledgerId);
        }
    }

    public final void loadTypes() {
        typeField.setItems(sortedNames(context.getTypesByName()));
    }

    public final void loadStyles() {
        styleField.setItems(sortedNames(context.getStylesByName()));
    }

    public final void loadTaxes() {
        taxField.setItems(sortedNames(context.getTaxRatesByName()));
    }

    public final void reloadClients() {
        loadLedgers();
        loadAgents();
    }

    public final void reloadClientTaxes() {
        loadTaxes();
    }

    public final void reloadTypes() {
        loadTypes();
    }

    public final void reloadStyles() {
        loadStyles();
    }

    public final void onAgentCreated() {
        loadAgents();
    }

    public final void onAgentModified() {
        loadAgents();
    }

    private void loadAgents() {
        Vector agents = AppState.getInstance().getAgents();
        // An empty list when the application state holds no agents; otherwise AppSettings turns
        // the agent records into the box's choices.
        agentField.setItems(agents == null ? new Vector() : AppSettings.getInstance().getAgentList(agents, false));
    }

    /**
     * The keys of a name-to-record map as strings, in natural String order, which puts capitals
     * before lower case (for example "Zinc" before "apple"). A null map gives an empty list.
     */
    private ArrayList<String> sortedNames(Map names) {
        ArrayList<String> list = new ArrayList<>();
        if (names != null) {
            for (Object name : names.keySet()) {
                list.add(String.valueOf(name));
            }
        }
        Collections.sort(list);
        return list;
    }

    /** Item names; with onlyUnallocated, only items that have no stock allocation yet. */
    private ArrayList<String> itemNames(boolean onlyUnallocated) {
        // Every value of the items map is cast to ItemMaster. An item whose allocations are null
        // or empty counts as unallocated.
        ArrayList<String> names = new ArrayList<>();
        Hashtable items = context.getItemsByName();
        if (items != null) {
            for (Object name : items.keySet()) {
                ItemMaster item = (ItemMaster) items.get(name);
                if (!onlyUnallocated || item.getAllocations() == null || item.getAllocations().isEmpty()) {
                    names.add(String.valueOf(name));
                }
            }
        }
        Collections.sort(names);
        return names;
    }

    // ---- state shared with the top component

    public final void activate() {
        active = true;
        // The item box gets focus because a new line starts with the item.
        itemField.requestFocus();
    }

    public final void deactivate() {
        active = false;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final long getLedgerId() {
        // The name in the ledger box wins. When nothing known is selected, the stored ledgerId is
        // used, which is 0 on a new form, and Submit rejects 0.
        Account account = (Account) context.getAccountsByName().get(ledgerField.getSelectedName());
        return account != null ? account.getId() : ledgerId;
    }

    public final void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
        selectLedger(ledgerId);
    }

    private void selectLedger(long id) {
        // An id missing from the account map leaves the box as it was.
        Account account = (Account) context.getAccountMap().get(id);
        if (account != null) {
            ledgerField.selectName(account.getName());
        }
    }

    public final void setJwork(boolean jobWork) {
        jobWorkCheck.setSelected(jobWork);
    }

    /** Enables or disables input while an order is out at the server. */
    public final void setFormEnabled(boolean enabled) {
        // Every input that changes the order, plus Add, Remove, Remove All and Submit. Close,
        // Print, the tab and line-navigation buttons, Repeat and the two check boxes are left out,
        // so they stay usable while an order is out.
        for (java.awt.Component component : new java.awt.Component[] {ledgerField, entryField, agentField, itemField,
            typeField, styleField, valueField1, valueField2, valueField2b, valueField3, valueField3b, discountField,
            taxField, amountField, discountApplyField, appliedAssetField, locationField, remarksField, linesTable,
            addItemButton, removeItemButton, removeAllButton, submitButton}) {
            component.setEnabled(enabled);
        }
    }

    /**
     * This reply and the two below only change the status text to their bundle messages.
     */
    public final void setResponse(SalesOrder salesOrder) {
        statusLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.status.response"));
    }

    public final void setOrderRelationData(SalesOrder salesOrder) {
        statusLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.status.relation"));
    }

    public final void setFMSOrderData(SalesOrder salesOrder) {
        statusLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.status.fms"));
    }

    /** Puts the item (an alternate chosen elsewhere) into the entry line. */
    public final void setAlternateItem(ItemMaster item) {
        // Finds the name by identity (==) in the name map. An item object that is not itself in
        // the map, even an equal copy, selects nothing and leaves the focus unchanged.
        for (Object name : context.getItemsByName().keySet()) {
            if (context.getItemsByName().get(name) == item) {
                itemField.selectName(String.valueOf(name));
                valueField1.requestFocusInWindow();
                return;
            }
        }
    }

    // ---- lines handed over

    /** Adds order lines (LineItem or OrderItem records) to the order. */
    public final void addOrderData(Vector orderData) {
        // A null vector adds nothing, but the table and totals are still refreshed.
        if (orderData != null) {
            for (Object record : orderData) {
                addRecord(record);
            }
        }
        // The table is rebuilt once after all records are added, not once per record.
        refreshTable();
    }

    /** Takes the lines of a sale order as the lines of a new purchase order. */
    public final void convertSaleToPurchaseOrder(Vector saleOrderData) {
        // clearForm also drops any shown order, so the converted lines become a new purchase order
        // rather than a modification.
        clearForm();
        addOrderData(saleOrderData);
    }

    /** Adds the lines found for scanned barcodes (menu "BARCODE") or another pick list. */
    public final void setDetailsInfo(Vector detailsData, String menuName) {
        addOrderData(detailsData);
        statusLabel.setText(menuName == null ? "" : menuName);
    }

    /**
     * A LineItem is kept as the same object, so later edits change the caller's record too. An
     * OrderItem is copied into a new LineItem (item id, quantity, rate and discount only). Any
     * other record is skipped.
     */
    private void addRecord(Object record) {
        LineItem line;
        if (record instanceof LineItem) {
            line = (LineItem) record;
        } else if (record instanceof OrderItem) {
            OrderItem item = (OrderItem) record;
            line = new LineItem();
            line.setItemId(item.getItemId());
            line.setQuantity(NumberUtil.nullToZero(item.getQuantity()));
            line.setRate(NumberUtil.nullToZero(item.getRate()));
            line.setDiscount(NumberUtil.nullToZero(item.getDiscount()));
        } else {
            return;
        }
        // Only a missing name is filled in; a name already on the record is kept even if it
        // differs from the master's.
        ItemMaster master = (ItemMaster) context.getItemMap().get(line.getItemId());
        if (line.getItemName() == null && master != null) {
            line.setItemName(nameOfItem(master));
        }
        // With no tax rate passed, computeLine keeps the record's tax amount (or sets zero) and
        // recomputes only discount and amount.
        computeLine(line, null);
        lines.add(line);
    }

    /**
     * Reverse lookup by identity in the name map; "" when the master is not found there.
     */
    private String nameOfItem(ItemMaster master) {
        for (Object name : context.getItemsByName().keySet()) {
            if (context.getItemsByName().get(name) == master) {
                return String.valueOf(name);
            }
        }
        return "";
    }

    /** The order lines. */
    public final Vector getPurchaseOrderData() {
        // A new vector, so adding or removing through the result leaves the form's lines alone;
        // the LineItem objects themselves are shared.
        return new Vector(lines);
    }

    // ---- the order

    /** Shows an order from the server for modification. */
    public final void showOrder(Invoice order) {
        // clearForm resets shownOrder, so it must run before the order is stored; a null order
        // leaves a blank new form.
        clearForm();
        shownOrder = order;
        if (order == null) {
            return;
        }
        // Stores the supplier id as well as selecting it, so getLedgerId still returns it if the
        // name is not in the box.
        setLedgerId(order.getAccountId());
        // An order without a date shows the working date.
        entryField.setValue(order.getDate() == null ? context.getWorkingDate() : order.getDate());
        Account agent = (Account) context.getAccountMap().get(order.getAgentId());
        if (agent != null) {
            agentField.selectName(agent.getName());
        }
        locationField.setText(order.getReference() == null ? "" : order.getReference());
        remarksField.setText(order.getRemarks() == null ? "" : order.getRemarks());
        orderNoField.setText(order.getOrderNumber() == null ? "" : order.getOrderNumber());
        // The order's own LineItem objects become the form's lines, each passed through addRecord.
        addOrderData(order.getLineItems());
    }

    public final void setPurchaseOrdersData(Invoice order) {
        showOrder(order);
    }

    /**
     * The order as entered; with forSubmit the order is marked for the purchase-order book (module
     * FIN), as a modification when it was shown from the server.
     */
    public final Invoice buildOrder(boolean forSubmit) {
        // Builds a fresh Invoice every call; refreshTotals calls this with false on every table
        // change, so it must stay free of side effects on the form.
        Invoice order = new Invoice();
        order.setAccountId(getLedgerId());
        // The spinner's java.util.Date becomes a SQL date for the order.
        order.setDate(NumberUtil.toSqlDate(entryField.getValue()));
        Account agent = (Account) context.getAccountsByName().get(agentField.getSelectedName());
        order.setAgentId(agent == null ? 0L : agent.getId());
        // The delivery location is sent as the order's reference, and printOrder prints it as the
        // address.
        order.setReference(locationField.getText().trim());
        order.setRemarks(remarksField.getText().trim());
        order.setLineItems(new Vector(lines));
        // Gross is summed unrounded from quantity x rate; each total passes through amount() only
        // once, at the end.
        BigDecimal gross = BigDecimal.ZERO;
        BigDecimal discount = BigDecimal.ZERO;
        BigDecimal tax = BigDecimal.ZERO;
        for (LineItem line : lines) {
            gross = gross.add(NumberUtil.nullToZero(line.getQuantity()).multiply(NumberUtil.nullToZero(line.getRate())));
            discount = discount.add(NumberUtil.nullToZero(line.getDiscount()));
            tax = tax.add(NumberUtil.nullToZero(line.getTaxAmount()));
        }
        // Freight and other charges from the terms tab; nullToZero covers toBigDecimal giving
        // null.
        BigDecimal charges = NumberUtil.nullToZero(NumberUtil.toBigDecimal(appliedAssetField.getText()));
        order.setGrossAmount(amount(gross));
        order.setDiscount(amount(discount));
        order.setTaxTotal(amount(tax));
        // Example: gross 1000.00, discount 100.00, tax 162.00, charges 50.00 give a net of 900.00
        // and a total of 1112.00; net leaves out tax and charges, total includes both.
        order.setNetAmount(amount(gross.subtract(discount)));
        order.setTotalAmount(amount(gross.subtract(discount).add(tax).add(charges)));
        // The round-off is always zero for an order built here.
        order.setRoundOff(BigDecimal.ZERO);
        // Only a submit sets the module and modification flags; the totals preview leaves them
        // unset.
        if (forSubmit) {
            order.setModuleName("FIN");
            // The document number and record id of the shown order tell the server which order to
            // replace; a null id is sent as 0.
            order.setModifyRequest(shownOrder != null);
            if (shownOrder != null) {
                order.setDocumentNo(shownOrder.getDocumentNo());
                order.setModifyRecordId(shownOrder.getId() == null ? 0L : shownOrder.getId());
            }
        }
        return order;
    }

    /**
     * Prints an order through the print layout of its voucher type, the order lines feeding the
     * layout's rows: with quickPrint straight to the default printer, otherwise in a viewer.
     */
    public static void printOrder(Invoice order, boolean quickPrint) {
        // Static, so it uses the application context rather than a form's and can print an order
        // that no form is showing.
        AppContext context = AppContext.getInstance();
        // The voucher types are kept by numeric id; an order that names no type is of the
        // purchase-order type (-1).
        long typeId = order.getVoucherTypeId() == null ? -1L : Long.parseLong(order.getVoucherTypeId().trim());
        // The parsed id is boxed to a Long key. A voucher type id that is not a number makes
        // parseLong throw NumberFormatException, which this method does not catch.
        VoucherType voucherType = context.getVoucherTypes().get(typeId);
        // The third argument tells loadReport whether the order has a consignee; an unknown
        // voucher type gives no layout.
        java.io.InputStream layout = voucherType == null ? null
                : ReportBuilder.loadReport(voucherType, voucherType.getFormatId(), order.getConsignee() != null);
        // With no layout the user is told and nothing is filled.
        if (layout == null) {
            MessageDialogs.showError(null, "Purchase order could not be printed.\nThere is no print layout for its voucher type.");
            return;
        }
        // The keys are the layout's parameter names, so renaming one here breaks the matching
        // field in the layout.
        Map<String, Object> params = new java.util.HashMap<>();
        params.put("logo", context.getLogo());
        params.put("compname", context.getCompanyName());
        params.put("compaddress", context.getCompanyAddress());
        params.put("OrderNo", order.getOrderNumber());
        params.put("i_date", NumberUtil.formatDate(order.getDate()));
        Account party = (Account) context.getAccountMap().get(order.getAccountId());
        params.put("name", party == null ? "" : party.getName());
        params.put("address", order.getReference());
        params.put("discount", order.getDiscount());
        // tax_amount is summed again from the lines rather than read from the order's tax total;
        // each line is cast to LineItem, and a null line vector gives zero.
        BigDecimal tax = BigDecimal.ZERO;
        for (Object line : order.getLineItems() == null ? new Vector() : order.getLineItems()) {
            tax = tax.add(NumberUtil.nullToZero(((LineItem) line).getTaxAmount()));
        }
        params.put("tax_amount", amount(tax));
        // total_amount carries the gross amount and grand_total the total with tax and charges.
        params.put("total_amount", order.getGrossAmount());
        params.put("grand_total", order.getTotalAmount());
        // try-with-resources closes the layout stream whether filling succeeds or fails.
        try (java.io.InputStream in = layout) {
            // The order lines are the report's rows; a null vector gives a report with no rows
            // rather than a NullPointerException.
            JasperPrint print = JasperFillManager.fillReport(in, params,
                    new ReportDataSource(order.getLineItems() == null ? new Vector() : order.getLineItems()));
            if (quickPrint) {
                // false prints to the default printer with no print dialog.
                JasperPrintManager.printReport(print, false);
            } else {
                // The viewer's size comes from the context's window size for key "V".
                ReportViewer viewer = new ReportViewer(context.getWindowWidth("V"), context.getWindowHeight("V"), print, voucherType);
                viewer.setTitle("Purchase Order # " + order.getOrderNumber());
                viewer.setVisible(true);
            }
        } catch (JRException | java.io.IOException e) {
            MessageDialogs.showError(null, "Purchase order could not be printed.\n" + e.getMessage());
        }
    }

    public final void clearForm() {
        // Forgetting the shown order makes the next submit a new order, not a modification.
        shownOrder = null;
        lines.clear();
        editedLine = -1;
        ledgerField.clearSelection();
        agentField.clearSelection();
        orderNoField.setText("");
        // With no working date, today's date is used.
        entryField.setValue(context.getWorkingDate() == null ? new java.util.Date() : context.getWorkingDate());
        locationField.setText("");
        remarksField.setText("");
        discountApplyField.setText("");
        appliedAssetField.setText("");
        statusLabel.setText("");
        // clearEntry must come before refreshTable so editedLine is -1 and the entry fields are
        // empty when the totals are recomputed.
        clearEntry();
        refreshTable();
        // Re-enables input that Submit disabled.
        setFormEnabled(true);
    }

    private void clearEntry() {
        itemField.clearSelection();
        typeField.clearSelection();
        styleField.clearSelection();
        taxField.clearSelection();
        for (JTextField field : new JTextField[] {valueField1, valueField2, valueField2b, valueField3, valueField3b,
            discountField, amountField}) {
            field.setText("");
        }
        // Set to -1 so the next Add appends a new line instead of overwriting the line that was
        // being edited.
        editedLine = -1;
    }

    // ---- arithmetic

    private static BigDecimal amount(BigDecimal value) {
        // Every amount stored or shown passes through the default AdcNumberFormatter; its scale
        // and rounding come from that formatter.
        return AdcNumberFormatter.getDefault().setAmount(value);
    }

    private static BigDecimal number(JTextField field) {
        // Text that toBigDecimal turns into null counts as zero.
        return NumberUtil.nullToZero(NumberUtil.toBigDecimal(field.getText()));
    }

    /** Trade discount then extra discount on what is left, e.g. 100 at 10% + 5% gives 14.50. */
    static BigDecimal discountFor(BigDecimal gross, BigDecimal tradePercent, BigDecimal extraPercent) {
        // Example: 200 at 10% + 5%: the trade discount is 20.00, the extra is 5% of the 180 left,
        // 9.00, so the total is 29.00.
        BigDecimal trade = gross.multiply(tradePercent).divide(BigDecimal.valueOf(100), NumberUtil.AMOUNT_SCALE, RoundingMode.HALF_UP);
        BigDecimal extra = gross.subtract(trade).multiply(extraPercent).divide(BigDecimal.valueOf(100), NumberUtil.AMOUNT_SCALE, RoundingMode.HALF_UP);
        return trade.add(extra);
    }

    /** Tax on the taxable value: a percentage rate, or a fixed amount per unit. */
    static BigDecimal taxFor(TaxRate rate, BigDecimal taxable, BigDecimal quantity) {
        // No rate, or a rate with no value, means no tax.
        if (rate == null || rate.getRateValue() == null) {
            return BigDecimal.ZERO;
        }
        // A percentage rate taxes the taxable value, e.g. 18% of 230.00 is 41.40; a fixed rate
        // multiplies the quantity, e.g. 3 units at 2.50 is 7.50, whatever the amount.
        return rate.getPercent()
                ? taxable.multiply(rate.getRateValue()).divide(BigDecimal.valueOf(100), NumberUtil.AMOUNT_SCALE, RoundingMode.HALF_UP)
                : quantity.multiply(rate.getRateValue()).setScale(NumberUtil.AMOUNT_SCALE, RoundingMode.HALF_UP);
    }

    /** Sets the line's tax and amount (quantity x rate less discount); rate may be null to keep the line's. */
    private void computeLine(LineItem line, TaxRate rate) {
        // Example: 10 x 25.00 less a 20.00 discount is 230.00, which is both the taxable value and
        // the line amount; the tax is kept apart and does not enter the amount.
        BigDecimal gross = NumberUtil.nullToZero(line.getQuantity()).multiply(NumberUtil.nullToZero(line.getRate()));
        BigDecimal taxable = gross.subtract(NumberUtil.nullToZero(line.getDiscount()));
        // With a rate, its id, name, value and freshly computed tax replace the line's. With null,
        // the line's tax fields stay as they were, so an edited line with its tax box cleared
        // keeps its old tax.
        if (rate != null) {
            line.setRateId(rate.getId());
            line.setTaxName(rate.getName());
            line.setTax(rate.getRateValue());
            line.setTaxAmount(amount(taxFor(rate, taxable, NumberUtil.nullToZero(line.getQuantity()))));
        } else if (line.getTaxAmount() == null) {
            line.setTaxAmount(BigDecimal.ZERO);
        }
        // The discount is rounded here so the table and totals use the same value the line stores.
        line.setDiscount(amount(NumberUtil.nullToZero(line.getDiscount())));
        line.setAmount(amount(taxable));
    }

    /** Recomputes the entry line's discount and amount from quantity, rate and discount percentages. */
    private void computeEntry() {
        // The whole discount and amount come from the fields as they stand; nothing is read from
        // the lines vector.
        BigDecimal gross = number(valueField1).multiply(number(valueField2));
        // Only non-zero percentages replace the discount amount. With both blank or zero, a
        // discount typed by hand is kept. E.g. quantity 2, rate 50, 10% gives 10.00.
        if (number(valueField3).signum() != 0 || number(valueField3b).signum() != 0) {
            discountField.setText(amount(discountFor(gross, number(valueField3), number(valueField3b))).toPlainString());
        }
        // The amount is gross less whatever discount field now holds, e.g. 100 - 10.00 = 90.00.
        amountField.setText(amount(gross.subtract(number(discountField))).toPlainString());
    }

    private void refreshTotals() {
        // The totals come from the same buildOrder a submit uses, so the label shows what will be
        // sent.
        Invoice order = buildOrder(false);
        // The bundle message takes four arguments in this order: gross, discount, tax, total.
        totalsLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.totalsLabel.text",
                order.getGrossAmount().toPlainString(), order.getDiscount().toPlainString(),
                amountOfTax().toPlainString(),
                order.getTotalAmount().toPlainString()));
    }

    private BigDecimal amountOfTax() {
        BigDecimal tax = BigDecimal.ZERO;
        for (LineItem line : lines) {
            tax = tax.add(NumberUtil.nullToZero(line.getTaxAmount()));
        }
        return amount(tax);
    }

    private void refreshTable() {
        // Rows are rebuilt from the lines vector every time, so row i shows lines[i]; handlers
        // convert view rows with convertRowIndexToModel before indexing the vector.
        tableModel.setRowCount(0);
        for (LineItem line : lines) {
            tableModel.addRow(new Object[] {line.getItemName(), line.getTypeName(), line.getStyleName(),
                line.getQuantity(), line.getRate(), line.getDiscount(), line.getTaxAmount(), line.getAmount()});
        }
        refreshTotals();
    }

    // ---- entry line handlers

    /** Item chosen: its base rate is proposed and the quantity comes next. */
    void itemField_actionPerformed(ActionEvent e) {
        // No item chosen, or a name not in the map, ends here with nothing changed.
        ItemMaster item = (ItemMaster) context.getItemsByName().get(itemField.getSelectedName());
        if (item == null) {
            return;
        }
        // The base rate is proposed only into an empty rate field, so a rate the user typed is
        // never overwritten.
        if (valueField2.getText().trim().isEmpty() && item.getBaseRate() != null) {
            valueField2.setText(amount(NumberUtil.nullToZero(item.getBaseRate())).toPlainString());
        }
        valueField1.requestFocusInWindow();
    }

    /** Add: puts the entry line into the order (or back in its place when it was being edited). */
    void addPRItemBtn(ActionEvent e) {
        // Checks run in this order: an item is chosen, the item is not blocked (isItemBlocked
        // shows its own message), then the quantity is above zero.
        String name = itemField.getSelectedName();
        ItemMaster item = (ItemMaster) context.getItemsByName().get(name);
        if (item == null) {
            MessageDialogs.showError(this, "Please select an Item.");
            itemField.requestFocus();
            return;
        }
        if (ActionPermissions.isItemBlocked(item.getId(), true)) {
            return;
        }
        if (number(valueField1).signum() <= 0) {
            MessageDialogs.showError(this, "Please enter the Quantity.");
            valueField1.requestFocusInWindow();
            return;
        }
        // Brings discount and amount up to date before the fields are read, since Ctrl+Enter
        // reaches here without a focus-lost event.
        computeEntry();
        // When editing, the existing LineItem is changed in place, so its position in the order
        // stays the same.
        LineItem line = editedLine >= 0 ? lines.elementAt(editedLine) : new LineItem();
        line.setItemId(item.getId());
        line.setItemName(name);
        ItemType type = (ItemType) context.getTypesByName().get(typeField.getSelectedName());
        line.setTypeId(type == null ? 0L : type.getId());
        line.setTypeName(type == null ? "" : type.getName());
        StyleRecord style = (StyleRecord) context.getStylesByName().get(styleField.getSelectedName());
        line.setStyleId(style == null ? 0L : style.getId());
        line.setStyleName(style == null ? "" : style.getName());
        line.setQuantity(number(valueField1));
        line.setRate(number(valueField2));
        line.setDiscount(number(discountField));
        // An empty tax box gives a null rate; see computeLine for what that keeps on the line.
        computeLine(line, context.getTaxRatesByName().get(taxField.getSelectedName()));
        // Only a new line is appended; an edited line is already in the vector.
        if (editedLine < 0) {
            lines.add(line);
        }
        clearEntry();
        refreshTable();
        itemField.requestFocus();
    }

    /** Remove: takes the selected lines out of the order. */
    void removePRItemBtn(ActionEvent e) {
        int[] rows = linesTable.getSelectedRows();
        if (rows.length == 0) {
            MessageDialogs.showError(this, "Please select the lines to remove.");
            return;
        }
        for (int i = rows.length - 1; i >= 0; i--) {
            lines.remove(linesTable.convertRowIndexToModel(rows[i]));
        }
        clearEntry();
        refreshTable();
    }

    /** Remove All: empties the order lines after asking. */
    void removePRLocationBtn(ActionEvent e) {
        // With no lines nothing is asked and nothing changes; answering anything but Yes also
        // leaves the lines.
        if (!lines.isEmpty() && MessageDialogs.askConfirmation(this, "Do you want to remove all lines", "Remove") == JOptionPane.YES_OPTION) {
            lines.clear();
            clearEntry();
            refreshTable();
        }
    }

    /** Next line: loads the line after the selected one into the entry line for editing. */
    void nextItem1_actionPerformed(ActionEvent e) {
        // With nothing selected the row is -1 + 1 = 0, the first line; stepping past the last line
        // does nothing because editLine ignores it.
        editLine(linesTable.getSelectedRow() + 1);
    }

    /** Previous line: loads the line before the selected one into the entry line for editing. */
    void prevItem1_actionPerformed(ActionEvent e) {
        // With nothing selected the last line is loaded; before the first line, row -1 is ignored.
        editLine(linesTable.getSelectedRow() < 0 ? lines.size() - 1 : linesTable.getSelectedRow() - 1);
    }

    private void editLine(int row) {
        // Rows outside the lines are ignored, so the navigation handlers need no checks of their
        // own.
        if (row < 0 || row >= lines.size()) {
            return;
        }
        linesTable.setRowSelectionInterval(row, row);
        LineItem line = lines.elementAt(linesTable.convertRowIndexToModel(row));
        // editedLine holds the vector index, which the next Add uses to overwrite this line.
        editedLine = lines.indexOf(line);
        itemField.selectName(line.getItemName() == null ? "" : line.getItemName());
        typeField.selectName(line.getTypeName() == null ? "" : line.getTypeName());
        styleField.selectName(line.getStyleName() == null ? "" : line.getStyleName());
        valueField1.setText(line.getQuantity().toPlainString());
        valueField2.setText(line.getRate().toPlainString());
        // The line stores only its discount amount, so the percentages are cleared; computeEntry
        // then keeps that amount instead of recomputing it.
        valueField3.setText("");
        valueField3b.setText("");
        discountField.setText(line.getDiscount().toPlainString());
        // The tax is found through the line's tax rate id; an unknown id clears the tax box.
        TaxRate rate = context.getTaxRateMap().get(line.getRateId());
        if (rate != null) {
            taxField.selectName(rate.getName());
        } else {
            taxField.clearSelection();
        }
        amountField.setText(line.getAmount().toPlainString());
        valueField1.requestFocusInWindow();
    }

    /** Repeat: copies the last line into the entry line. */
    void prevalueField1Button_actionPerformed(ActionEvent e) {
        if (!lines.isEmpty()) {
            editLine(lines.size() - 1);
            // editLine marked the last line for editing; resetting the index makes the next Add
            // append a copy instead of overwriting the original.
            editedLine = -1;
        }
    }

    /** Next tab (lines, then delivery and terms). */
    void nextversusShown_actionPerformed(ActionEvent e) {
        // Clamped so Next on the last tab stays there.
        tabs.setSelectedIndex(Math.min(tabs.getSelectedIndex() + 1, tabs.getTabCount() - 1));
    }

    /** Previous tab. */
    void prevversusShown_actionPerformed(ActionEvent e) {
        tabs.setSelectedIndex(Math.max(tabs.getSelectedIndex() - 1, 0));
    }

    /** Back to the first tab (the lines). */
    void prevtabSelectorButton_actionPerformed(ActionEvent e) {
        tabs.setSelectedIndex(0);
    }

    /** Shows or hides the delivery location. */
    void toggleLocationButton_actionPerformed(ActionEvent e) {
        // The label takes the opposite of the field's current visibility before the field flips,
        // so both end up equally shown or hidden.
        locationLabel.setVisible(!locationField.isVisible());
        locationField.setVisible(!locationField.isVisible());
        // revalidate lays the panel out again for the changed visibility.
        revalidate();
    }

    /** Shows or hides the order header (supplier, date, agent), leaving more room for the lines. */
    void toggleParentButton_actionPerformed(ActionEvent e) {
        headerPanel.setVisible(!headerPanel.isVisible());
        revalidate();
    }

    /** "Unallocated items only": the item list keeps only items without stock allocation. */
    void showUnallocatedItem_itemStateChanged(ItemEvent e) {
        // loadItems applies the new filter and keeps the chosen item when it is still listed.
        loadItems();
    }

    /** Print: previews the order as entered. */
    void openInvoiceButton_actionPerformed(ActionEvent e) {
        // An order with no lines is not printed.
        if (lines.isEmpty()) {
            MessageDialogs.showError(this, "There is nothing to print.");
            return;
        }
        // A shown order is printed as it came from the server; otherwise the current entries are
        // printed without the submit flags.
        printOrder(shownOrder != null ? shownOrder : buildOrder(false), false);
    }

    /** Submit: checks the order and hands it to the top component, which sends it. */
    void addJournalButton_actionPerformed(ActionEvent e) {
        // Returns only when the form is both inactive and hidden, so a visible form submits from
        // its button even without activate.
        if (!active && !isShowing()) {
            return;
        }
        // Checks run in this order: supplier, date, at least one line; each failure puts the focus
        // on its field.
        if (getLedgerId() <= 0) {
            MessageDialogs.showError(this, "Please select the Supplier.");
            ledgerField.requestFocus();
            return;
        }
        if (entryField.getValue() == null) {
            MessageDialogs.showError(this, "Please enter a valid Order Date.");
            entryField.requestFocusInWindow();
            return;
        }
        if (lines.isEmpty()) {
            MessageDialogs.showError(this, "Please add at least one Item.");
            itemField.requestFocus();
            return;
        }
        // Input stays disabled until setFormEnabled(true) or clearForm runs again.
        setFormEnabled(false);
        // The listener is registered before writeObject sends the order.
        owner.addSalePurchaseOrderListener();
        owner.writeObject();
    }

    /** Close: asks, then closes the window. */
    void closeJournalButton_actionPerformed(ActionEvent e) {
        if (MessageDialogs.askConfirmation(this, "Do you want to close this form", "Close") == JOptionPane.YES_OPTION) {
            owner.close();
        }
    }

    void valueField1_focusGained(FocusEvent e) {
        // Selecting all lets a new value replace the old one as the user types.
        valueField1.selectAll();
    }

    /** Quantity left: the amount follows. */
    void valueField1_focusLost(FocusEvent e) {
        if (!valueField1.getText().trim().isEmpty()) {
            // A negative quantity is made positive, and a blank field is left blank.
            valueField1.setText(number(valueField1).abs().toPlainString());
        }
        computeEntry();
    }

    void valueField2_focusGained(FocusEvent e) {
        valueField2.selectAll();
    }

    /** Rate left: shown rounded, the amount follows. */
    void valueField2_focusLost(FocusEvent e) {
        if (!valueField2.getText().trim().isEmpty()) {
            // A negative rate is made positive and rounded through amount() before the amount is
            // recomputed.
            valueField2.setText(amount(number(valueField2).abs()).toPlainString());
        }
        computeEntry();
    }

    /** Rate including tax left: the rate before tax is worked out from it and the chosen tax. */
    void valueField2b_focusLost(FocusEvent e) {
        BigDecimal inclusive = number(valueField2b);
        TaxRate rate = context.getTaxRatesByName().get(taxField.getSelectedName());
        // A blank, zero or negative inclusive rate changes nothing.
        if (inclusive.signum() <= 0) {
            return;
        }
        BigDecimal base = inclusive;
        if (rate != null && rate.getPercent() && rate.getRateValue() != null) {
            // The tax part is taken out of the inclusive rate: 118 at 18% gives 118 x 100 / 118 =
            // 100.00 (2 places, half up). A fixed-amount tax or no tax uses the inclusive rate
            // unchanged.
            base = inclusive.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(100).add(rate.getRateValue()), 2, RoundingMode.HALF_UP);
        }
        // The result becomes the rate before tax, and the discount and amount follow from it.
        valueField2.setText(base.toPlainString());
        computeEntry();
    }

    void valueField3_focusGained(FocusEvent e) {
        valueField3.selectAll();
    }

    /** Trade discount % left: the discount and amount follow. */
    void valueField3_focusLost(FocusEvent e) {
        computeEntry();
    }

    /** Extra discount % left: the discount and amount follow. */
    void valueField3b_focusLost(FocusEvent e) {
        computeEntry();
    }

    void discountField_focusGained(FocusEvent e) {
        discountField.selectAll();
    }

    /** Discount amount typed by hand: it replaces the percentages. */
    void discountField_focusLost(FocusEvent e) {
        // The typed value, made positive and rounded, is compared with the discount the
        // percentages give. E.g. quantity 2, rate 50, 10% gives 10.00; typing 12 clears the
        // percentages and keeps 12.00, while typing 10 keeps them.
        BigDecimal typed = amount(number(discountField).abs());
        BigDecimal computed = amount(discountFor(number(valueField1).multiply(number(valueField2)), number(valueField3), number(valueField3b)));
        if (typed.compareTo(computed) != 0) {
            valueField3.setText("");
            valueField3b.setText("");
        }
        discountField.setText(typed.toPlainString());
        computeEntry();
    }

    void discountApplyField_focusGained(FocusEvent e) {
        discountApplyField.selectAll();
    }

    /** Discount % for the whole order: applied as the trade discount of every line. */
    void discountApplyField_focusLost(FocusEvent e) {
        // A blank field leaves every line as it is.
        if (discountApplyField.getText().trim().isEmpty()) {
            return;
        }
        BigDecimal percent = number(discountApplyField);
        // Each line's discount is replaced by the percentage of its gross, with no extra discount,
        // so 0 removes every discount. The tax is recomputed on the new taxable value through the
        // line's tax rate id; an unknown id keeps the old tax.
        for (LineItem line : lines) {
            BigDecimal gross = NumberUtil.nullToZero(line.getQuantity()).multiply(NumberUtil.nullToZero(line.getRate()));
            line.setDiscount(discountFor(gross, percent, BigDecimal.ZERO));
            computeLine(line, context.getTaxRateMap().get(line.getRateId()));
        }
        refreshTable();
    }

    void amountField_focusGained(FocusEvent e) {
        amountField.selectAll();
    }

    /** Amount typed: the rate is worked back from it, e.g. 2 pieces for 250.00 give 125.00. */
    void amountField_focusLost(FocusEvent e) {
        // The rate is worked back from amount plus discount: quantity 4, amount 380.00 and
        // discount 20.00 give a rate of 400 / 4 = 100.00. It needs a quantity above zero and a
        // non-blank amount.
        BigDecimal quantity = number(valueField1);
        if (quantity.signum() > 0 && !amountField.getText().trim().isEmpty()) {
            BigDecimal gross = number(amountField).add(number(discountField));
            valueField2.setText(gross.divide(quantity, 2, RoundingMode.HALF_UP).toPlainString());
        }
        computeEntry();
    }

    void appliedAsserstJFA(FocusEvent e) {
        appliedAssetField.selectAll();
    }

    /** Freight and other charges left: the order total follows. */
    void appliedAssetLostFocus(FocusEvent e) {
        // The charges are made positive and rounded, and a blank field stays blank; the total
        // follows at once because buildOrder reads this field.
        appliedAssetField.setText(appliedAssetField.getText().trim().isEmpty() ? "" : amount(number(appliedAssetField).abs()).toPlainString());
        refreshTotals();
    }

    /**
     * Focus on the totals panel or the tabs refreshes the totals, in case a change reached the
     * lines without a table rebuild.
     */
    void rightPanel_focusGained(FocusEvent e) {
        refreshTotals();
    }

    void rightPanelB_focusGained(FocusEvent e) {
        refreshTotals();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        headerPanel = new javax.swing.JPanel();
        ledgerLabel = new javax.swing.JLabel();
        ledgerField = new SelectionBox();
        orderNoLabel = new javax.swing.JLabel();
        orderNoField = new javax.swing.JTextField();
        dateLabel = new javax.swing.JLabel();
        // A date spinner; buildOrder reads its value as the order date and Submit rejects a null
        // value.
        entryField = new javax.swing.JSpinner(new javax.swing.SpinnerDateModel());
        agentLabel = new javax.swing.JLabel();
        agentField = new SelectionBox();
        jobWorkCheck = new javax.swing.JCheckBox();
        toggleParentButton = new javax.swing.JButton();
        tabs = new javax.swing.JTabbedPane();
        linesPanel = new javax.swing.JPanel();
        itemLabel = new javax.swing.JLabel();
        itemField = new SelectionBox();
        typeLabel = new javax.swing.JLabel();
        typeField = new SelectionBox();
        styleLabel = new javax.swing.JLabel();
        styleField = new SelectionBox();
        showUnallocatedCheck = new javax.swing.JCheckBox();
        qtyLabel = new javax.swing.JLabel();
        valueField1 = new javax.swing.JTextField();
        rateLabel = new javax.swing.JLabel();
        valueField2 = new javax.swing.JTextField();
        inclusiveRateLabel = new javax.swing.JLabel();
        valueField2b = new javax.swing.JTextField();
        discLabel = new javax.swing.JLabel();
        valueField3 = new javax.swing.JTextField();
        extraDiscLabel = new javax.swing.JLabel();
        valueField3b = new javax.swing.JTextField();
        discAmountLabel = new javax.swing.JLabel();
        discountField = new javax.swing.JTextField();
        taxLabel = new javax.swing.JLabel();
        taxField = new SelectionBox();
        amountLabel = new javax.swing.JLabel();
        amountField = new javax.swing.JTextField();
        addItemButton = new javax.swing.JButton();
        repeatButton = new javax.swing.JButton();
        prevLineButton = new javax.swing.JButton();
        nextLineButton = new javax.swing.JButton();
        removeItemButton = new javax.swing.JButton();
        removeAllButton = new javax.swing.JButton();
        tablePane = new javax.swing.JScrollPane();
        // Cells cannot be edited, so lines change only through the entry fields and Add; the
        // column order matches the row arrays in refreshTable.
        tableModel = new DefaultTableModel(new Object[] {
            NbBundle.getMessage(AllocationForm.class, "AllocationForm.column.item"),
            NbBundle.getMessage(AllocationForm.class, "AllocationForm.column.type"),
            NbBundle.getMessage(AllocationForm.class, "AllocationForm.column.style"),
            NbBundle.getMessage(AllocationForm.class, "AllocationForm.column.quantity"),
            NbBundle.getMessage(AllocationForm.class, "AllocationForm.column.rate"),
            NbBundle.getMessage(AllocationForm.class, "AllocationForm.column.discount"),
            NbBundle.getMessage(AllocationForm.class, "AllocationForm.column.tax"),
            NbBundle.getMessage(AllocationForm.class, "AllocationForm.column.amount")}, 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        linesTable = new javax.swing.JTable(tableModel);
        termsPanel = new javax.swing.JPanel();
        locationLabel = new javax.swing.JLabel();
        locationField = new javax.swing.JTextField();
        toggleLocationButton = new javax.swing.JButton();
        remarksLabel = new javax.swing.JLabel();
        remarksField = new javax.swing.JTextField();
        discountApplyLabel = new javax.swing.JLabel();
        discountApplyField = new javax.swing.JTextField();
        appliedAssetLabel = new javax.swing.JLabel();
        appliedAssetField = new javax.swing.JTextField();
        totalsPanel = new javax.swing.JPanel();
        totalsLabel = new javax.swing.JLabel();
        statusLabel = new javax.swing.JLabel();
        prevTabButton = new javax.swing.JButton();
        firstTabButton = new javax.swing.JButton();
        nextTabButton = new javax.swing.JButton();
        printButton = new javax.swing.JButton();
        submitButton = new javax.swing.JButton();
        closeButton = new javax.swing.JButton();

        headerPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, NbBundle.getMessage(AllocationForm.class, "AllocationForm.headerPanel.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        ledgerLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.ledgerLabel.text")); // NOI18N
        orderNoLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.orderNoLabel.text")); // NOI18N
        // Read-only: the order number is filled only by showOrder and cleared by clearForm.
        orderNoField.setEditable(false);
        dateLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.dateLabel.text")); // NOI18N
        // The date is shown and typed as day/month/year.
        entryField.setEditor(new javax.swing.JSpinner.DateEditor(entryField, "dd/MM/yyyy"));
        entryField.addMouseListener(new AllocationFormMouseClickRelay(this));
        agentLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.agentLabel.text")); // NOI18N
        jobWorkCheck.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.jobWorkCheck.text")); // NOI18N
        jobWorkCheck.addActionListener(new AllocationFormNoOpActionListener(this));
        toggleParentButton.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.toggleParentButton.text")); // NOI18N
        toggleParentButton.addActionListener(new AllocationFormToggleParentListener(this));

        javax.swing.GroupLayout headerPanelLayout = new javax.swing.GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setAutoCreateGaps(true);
        headerPanelLayout.setAutoCreateContainerGaps(true);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createSequentialGroup()
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ledgerLabel)
                    .addComponent(agentLabel))
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(ledgerField, javax.swing.GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(agentField, javax.swing.GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(orderNoLabel)
                    .addComponent(dateLabel))
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(orderNoField, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(entryField, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jobWorkCheck)
                    .addComponent(toggleParentButton))
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createSequentialGroup()
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(ledgerLabel)
                    .addComponent(ledgerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(orderNoLabel)
                    .addComponent(orderNoField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jobWorkCheck))
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(agentLabel)
                    .addComponent(agentField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dateLabel)
                    .addComponent(entryField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(toggleParentButton))
        );

        itemLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.itemLabel.text")); // NOI18N
        itemField.addSelectionListener(new AllocationFormActionRelay(this));
        typeLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.typeLabel.text")); // NOI18N
        styleLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.styleLabel.text")); // NOI18N
        showUnallocatedCheck.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.showUnallocatedCheck.text")); // NOI18N
        showUnallocatedCheck.addItemListener(new AllocationFormShowUnallocatedListener(this));
        qtyLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.qtyLabel.text")); // NOI18N
        valueField1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        valueField1.addFocusListener(new AllocationFormValueField1FocusListener(this));
        valueField1.addActionListener(new AllocationFormNoOpActionListenerB(this));
        rateLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.rateLabel.text")); // NOI18N
        valueField2.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        valueField2.addFocusListener(new AllocationFormValueField2FocusListener(this));
        valueField2.addActionListener(new AllocationFormNoOpActionListenerC(this));
        inclusiveRateLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.inclusiveRateLabel.text")); // NOI18N
        valueField2b.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        valueField2b.addFocusListener(new AllocationFormValueField2bFocusListener(this));
        discLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.discLabel.text")); // NOI18N
        valueField3.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        valueField3.addFocusListener(new AllocationFormValueField3FocusListener(this));
        extraDiscLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.extraDiscLabel.text")); // NOI18N
        valueField3b.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        valueField3b.addFocusListener(new AllocationFormValueField3bFocusListener(this));
        discAmountLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.discAmountLabel.text")); // NOI18N
        discountField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        discountField.addFocusListener(new AllocationFormDiscountFieldFocusListener(this));
        taxLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.taxLabel.text")); // NOI18N
        amountLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.amountLabel.text")); // NOI18N
        amountField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        amountField.addFocusListener(new AllocationFormAmountFieldFocusListener(this));
        amountField.addActionListener(new AllocationFormNoOpActionListenerD(this));

        addItemButton.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.addItemButton.text")); // NOI18N
        addItemButton.addActionListener(new AllocationFormAddPRItemListener(this));
        repeatButton.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.repeatButton.text")); // NOI18N
        repeatButton.addActionListener(new AllocationFormPrevalueField1Listener(this));
        prevLineButton.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.prevLineButton.text")); // NOI18N
        prevLineButton.addActionListener(new AllocationFormPrevItem1Listener(this));
        nextLineButton.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.nextLineButton.text")); // NOI18N
        nextLineButton.addActionListener(new AllocationFormNextItem1Listener(this));
        removeItemButton.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.removeItemButton.text")); // NOI18N
        removeItemButton.addActionListener(new AllocationFormRemovePRItemListener(this));
        removeAllButton.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.removeAllButton.text")); // NOI18N
        removeAllButton.addActionListener(new AllocationFormRemovePRLocationListener(this));

        // Several rows can be selected, so Remove can take out many lines at once.
        linesTable.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        tablePane.setViewportView(linesTable);

        javax.swing.GroupLayout linesPanelLayout = new javax.swing.GroupLayout(linesPanel);
        linesPanel.setLayout(linesPanelLayout);
        linesPanelLayout.setAutoCreateGaps(true);
        linesPanelLayout.setAutoCreateContainerGaps(true);
        linesPanelLayout.setHorizontalGroup(
            linesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(linesPanelLayout.createSequentialGroup()
                    .addComponent(itemLabel)
                    .addComponent(itemField, javax.swing.GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(typeLabel)
                    .addComponent(typeField, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(styleLabel)
                    .addComponent(styleField, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(showUnallocatedCheck))
                .addGroup(linesPanelLayout.createSequentialGroup()
                    .addComponent(qtyLabel)
                    .addComponent(valueField1, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rateLabel)
                    .addComponent(valueField2, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(inclusiveRateLabel)
                    .addComponent(valueField2b, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(discLabel)
                    .addComponent(valueField3, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(extraDiscLabel)
                    .addComponent(valueField3b, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(discAmountLabel)
                    .addComponent(discountField, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxLabel)
                    .addComponent(taxField, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(amountLabel)
                    .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(linesPanelLayout.createSequentialGroup()
                    .addComponent(addItemButton)
                    .addComponent(repeatButton)
                    .addComponent(prevLineButton)
                    .addComponent(nextLineButton)
                    .addComponent(removeItemButton)
                    .addComponent(removeAllButton))
                .addComponent(tablePane, javax.swing.GroupLayout.DEFAULT_SIZE, 900, Short.MAX_VALUE)
        );
        linesPanelLayout.setVerticalGroup(
            linesPanelLayout.createSequentialGroup()
                .addGroup(linesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(itemLabel)
                    .addComponent(itemField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(typeLabel)
                    .addComponent(typeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(styleLabel)
                    .addComponent(styleField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(showUnallocatedCheck))
                .addGroup(linesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(qtyLabel)
                    .addComponent(valueField1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rateLabel)
                    .addComponent(valueField2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(inclusiveRateLabel)
                    .addComponent(valueField2b, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(discLabel)
                    .addComponent(valueField3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(extraDiscLabel)
                    .addComponent(valueField3b, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(discAmountLabel)
                    .addComponent(discountField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(taxLabel)
                    .addComponent(taxField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(amountLabel)
                    .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(linesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(addItemButton)
                    .addComponent(repeatButton)
                    .addComponent(prevLineButton)
                    .addComponent(nextLineButton)
                    .addComponent(removeItemButton)
                    .addComponent(removeAllButton))
                .addComponent(tablePane, javax.swing.GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE)
        );
        // The lines tab is index 0, which the first-tab button returns to.
        tabs.addTab(NbBundle.getMessage(AllocationForm.class, "AllocationForm.linesPanel.TabConstraints.tabTitle"), linesPanel); // NOI18N

        locationLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.locationLabel.text")); // NOI18N
        toggleLocationButton.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.toggleLocationButton.text")); // NOI18N
        toggleLocationButton.addActionListener(new AllocationFormToggleLocationListener(this));
        remarksLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.remarksLabel.text")); // NOI18N
        remarksField.addActionListener(new AllocationFormActionNoOp(this));
        discountApplyLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.discountApplyLabel.text")); // NOI18N
        discountApplyField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        discountApplyField.addFocusListener(new AllocationFormDiscountApplyFocusListener(this));
        appliedAssetLabel.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.appliedAssetLabel.text")); // NOI18N
        appliedAssetField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        appliedAssetField.addFocusListener(new AllocationFormAppliedAssetFocusListener(this));

        javax.swing.GroupLayout termsPanelLayout = new javax.swing.GroupLayout(termsPanel);
        termsPanel.setLayout(termsPanelLayout);
        termsPanelLayout.setAutoCreateGaps(true);
        termsPanelLayout.setAutoCreateContainerGaps(true);
        termsPanelLayout.setHorizontalGroup(
            termsPanelLayout.createSequentialGroup()
                .addGroup(termsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(locationLabel)
                    .addComponent(remarksLabel)
                    .addComponent(discountApplyLabel)
                    .addComponent(appliedAssetLabel))
                .addGroup(termsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(locationField, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                    .addComponent(remarksField, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
                    .addComponent(discountApplyField, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(appliedAssetField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addComponent(toggleLocationButton)
        );
        termsPanelLayout.setVerticalGroup(
            termsPanelLayout.createSequentialGroup()
                .addGroup(termsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(locationLabel)
                    .addComponent(locationField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(toggleLocationButton))
                .addGroup(termsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(remarksLabel)
                    .addComponent(remarksField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(termsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(discountApplyLabel)
                    .addComponent(discountApplyField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(termsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(appliedAssetLabel)
                    .addComponent(appliedAssetField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        // The terms tab is index 1, the last one, where the next-tab handler stops.
        tabs.addTab(NbBundle.getMessage(AllocationForm.class, "AllocationForm.termsPanel.TabConstraints.tabTitle"), termsPanel); // NOI18N

        // The totals panel must be focusable for its focus listener to refresh the totals.
        totalsPanel.setFocusable(true);
        totalsPanel.addFocusListener(new AllocationFormRightPanelFocusListener(this));
        tabs.addFocusListener(new AllocationFormRightPanelBFocusListener(this));
        totalsLabel.setFont(new java.awt.Font("Tahoma", 1, 12));

        prevTabButton.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.prevTabButton.text")); // NOI18N
        prevTabButton.addActionListener(new AllocationFormPrevVersusShownListener(this));
        firstTabButton.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.firstTabButton.text")); // NOI18N
        firstTabButton.addActionListener(new AllocationFormPrevTabSelectorListener(this));
        nextTabButton.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.nextTabButton.text")); // NOI18N
        nextTabButton.addActionListener(new AllocationFormNextVersusShownListener(this));
        printButton.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.printButton.text")); // NOI18N
        printButton.addActionListener(new AllocationFormOpenInvoiceListener(this));
        submitButton.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.submitButton.text")); // NOI18N
        submitButton.addActionListener(new AllocationFormAddJournalListener(this));
        closeButton.setText(NbBundle.getMessage(AllocationForm.class, "AllocationForm.closeButton.text")); // NOI18N
        closeButton.addActionListener(new AllocationFormCloseJournalListener(this));

        javax.swing.GroupLayout totalsPanelLayout = new javax.swing.GroupLayout(totalsPanel);
        totalsPanel.setLayout(totalsPanelLayout);
        totalsPanelLayout.setAutoCreateGaps(true);
        totalsPanelLayout.setAutoCreateContainerGaps(true);
        totalsPanelLayout.setHorizontalGroup(
            totalsPanelLayout.createSequentialGroup()
                .addGroup(totalsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(totalsLabel)
                    .addComponent(statusLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(prevTabButton)
                .addComponent(firstTabButton)
                .addComponent(nextTabButton)
                .addComponent(printButton)
                .addComponent(submitButton)
                .addComponent(closeButton)
        );
        totalsPanelLayout.setVerticalGroup(
            totalsPanelLayout.createSequentialGroup()
                .addComponent(totalsLabel)
                .addGroup(totalsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(statusLabel)
                    .addComponent(prevTabButton)
                    .addComponent(firstTabButton)
                    .addComponent(nextTabButton)
                    .addComponent(printButton)
                    .addComponent(submitButton)
                    .addComponent(closeButton))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(headerPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(tabs)
            .addComponent(totalsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Only the tabs grow vertically; the header and totals keep their preferred heights.
        layout.setVerticalGroup(
            layout.createSequentialGroup()
            .addComponent(headerPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(tabs, javax.swing.GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
            .addComponent(totalsPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
    }// </editor-fold>

    // Variables declaration - do not modify
    private javax.swing.JButton addItemButton;
    private SelectionBox agentField;
    private javax.swing.JLabel agentLabel;
    private javax.swing.JTextField amountField;
    private javax.swing.JLabel amountLabel;
    private javax.swing.JTextField appliedAssetField;
    private javax.swing.JLabel appliedAssetLabel;
    private javax.swing.JButton closeButton;
    private javax.swing.JLabel dateLabel;
    private javax.swing.JLabel discAmountLabel;
    private javax.swing.JLabel discLabel;
    private javax.swing.JTextField discountApplyField;
    private javax.swing.JLabel discountApplyLabel;
    private javax.swing.JTextField discountField;
    /** The order date. */
    javax.swing.JSpinner entryField;
    private javax.swing.JLabel extraDiscLabel;
    private javax.swing.JButton firstTabButton;
    private javax.swing.JPanel headerPanel;
    private javax.swing.JLabel inclusiveRateLabel;
    private SelectionBox itemField;
    private javax.swing.JLabel itemLabel;
    private javax.swing.JCheckBox jobWorkCheck;
    private SelectionBox ledgerField;
    private javax.swing.JLabel ledgerLabel;
    private javax.swing.JTable linesTable;
    private javax.swing.JPanel linesPanel;
    private javax.swing.JTextField locationField;
    private javax.swing.JLabel locationLabel;
    private javax.swing.JButton nextLineButton;
    private javax.swing.JButton nextTabButton;
    private javax.swing.JTextField orderNoField;
    private javax.swing.JLabel orderNoLabel;
    private javax.swing.JButton prevLineButton;
    private javax.swing.JButton prevTabButton;
    private javax.swing.JButton printButton;
    private javax.swing.JLabel qtyLabel;
    private javax.swing.JLabel rateLabel;
    private javax.swing.JTextField remarksField;
    private javax.swing.JLabel remarksLabel;
    private javax.swing.JButton removeAllButton;
    private javax.swing.JButton removeItemButton;
    private javax.swing.JButton repeatButton;
    private javax.swing.JCheckBox showUnallocatedCheck;
    private javax.swing.JLabel statusLabel;
    private SelectionBox styleField;
    private javax.swing.JLabel styleLabel;
    private javax.swing.JButton submitButton;
    private javax.swing.JScrollPane tablePane;
    private DefaultTableModel tableModel;
    private javax.swing.JTabbedPane tabs;
    private SelectionBox taxField;
    private javax.swing.JLabel taxLabel;
    private javax.swing.JPanel termsPanel;
    private javax.swing.JButton toggleLocationButton;
    private javax.swing.JButton toggleParentButton;
    private javax.swing.JLabel totalsLabel;
    private javax.swing.JPanel totalsPanel;
    private SelectionBox typeField;
    private javax.swing.JLabel typeLabel;
    private javax.swing.JTextField valueField1;
    private javax.swing.JTextField valueField2;
    private javax.swing.JTextField valueField2b;
    private javax.swing.JTextField valueField3;
    private javax.swing.JTextField valueField3b;
    // End of variables declaration
}
