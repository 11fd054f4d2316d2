package com.as.client.asui.common;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import com.as.common.Charge;
import com.as.common.TaxRate;
import com.as.common.messages.Account2;
import com.as.common.messages.Invoice;
import com.as.common.messages.InvoiceInfo;
import com.as.common.messages.PrintRequest;

/**
 * Service (journal) invoice form shown by JournalInvoiceTopComponent (a purchase of services,
 * sent with key "PUR") and JournalSaleInvoiceTopComponent (a service sale, key "SALE"): party
 * ledger, invoice number and date, description, amount and tax; submit sends the invoice as a
 * PrintRequest with the allocation attached (AllocationDialog's rows), and the window answers
 * with the server's voucher response.
 */
public class InvoicePanel extends JPanel {

    private final AppContext context;
    private final String voucherKey;
    private final SelectionBox ledgerField = new SelectionBox();
    private final JTextField invoiceNoField = new JTextField(12);
    private final DateControl invoiceDateField = new DateControl();
    private final JTextField descriptionField = new JTextField(24);
    private final JTextField amountField = new JTextField(10);
    private final SelectionBox taxField = new SelectionBox();
    private final JTextField taxAmountField = new JTextField(10);
    private final JLabel totalLabel = new JLabel("0.00");
    private final JLabel currencyLabel = new JLabel(" ");
    private final JButton submitButton = new JButton("Submit");
    private final JButton resetButton = new JButton("Reset");
    private String key = "";
    private long ledgerId;
    private long providerId;
    private Object voucherId;
    private String exportCurrency;
    private BigDecimal exportRate = BigDecimal.ZERO;
    private Vector attachedData = new Vector();
    private Vector schemeData = new Vector();
    private Charge charge;
    private PrintRequest printResponse;
    /** The window of the form, which hears the server's answer under "JInvoice". */
    private Object owner;

    /**
     * Form of the service (purchase) invoice window.
     */
    public InvoicePanel(AppContext context, JournalInvoiceTopComponent owner) {
        // The constructor used decides the voucher key: this one sends "PUR", the sale window's
        // sends "SALE".
        this(context, "PUR");
        this.owner = owner;
    }

    /**
     * Form of the service sale window.
     */
    public InvoicePanel(AppContext context, JournalSaleInvoiceTopComponent owner) {
        this(context, "SALE");
        this.owner = owner;
    }

    /**
     * owner is still null here; the public constructors set it after this returns.
     */
    private InvoicePanel(AppContext context, String voucherKey) {
        this.context = context;
        this.voucherKey = voucherKey;
        JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
        fields.add(new JLabel("Party Ledger"));
        fields.add(ledgerField);
        fields.add(new JLabel("Invoice No."));
        fields.add(invoiceNoField);
        fields.add(new JLabel("Invoice Date"));
        fields.add(invoiceDateField);
        fields.add(new JLabel("Description"));
        fields.add(descriptionField);
        fields.add(new JLabel("Amount"));
        fields.add(amountField);
        fields.add(new JLabel("Tax"));
        fields.add(taxField);
        fields.add(new JLabel("Tax Amount"));
        fields.add(taxAmountField);
        fields.add(new JLabel("Total"));
        fields.add(totalLabel);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(currencyLabel);
        buttons.add(resetButton);
        buttons.add(submitButton);
        setLayout(new BorderLayout(4, 4));
        add(fields, BorderLayout.NORTH);
        add(buttons, BorderLayout.SOUTH);
        ledgerField.addSelectionListener(new InvoicePanelLedgerForwarder(this));
        invoiceNoField.addFocusListener(new InvoicePanelInvoiceNoFocusForwarder(this));
        descriptionField.addFocusListener(new InvoicePanelFocusGainForwarder(this));
        descriptionField.addActionListener(new InvoicePanelDescriptionActionForwarder(this));
        amountField.addFocusListener(new InvoicePanelAmountFocusForwarder(this));
        taxField.addFocusListener(new InvoicePanelTaxFocusForwarder(this));
        taxAmountField.addFocusListener(new InvoicePanelTaxAmountFocusForwarder(this));
        invoiceDateField.addFocusListener(new InvoicePanelFocusLostForwarder(this));
        submitButton.addActionListener(new InvoicePanelSubmitForwarder(this));
        resetButton.addActionListener(new InvoicePanelResetForwarder(this));
    }

    /** Ledger picked: goes on to the invoice number. */
    static void onLedgerChosen(InvoicePanel panel, ActionEvent e) {
        panel.invoiceNoField.requestFocus();
    }

    static void onInvoiceNoFocusGained(InvoicePanel panel, FocusEvent e) {
        panel.invoiceNoField.selectAll();
    }

    static void onInvoiceNoFocusLost(InvoicePanel panel, FocusEvent e) {
        panel.invoiceNoField.setText(panel.invoiceNoField.getText().trim());
    }

    static void onDescriptionFocusGained(InvoicePanel panel, FocusEvent e) {
        panel.descriptionField.selectAll();
    }

    /** Enter in the description: goes on to the amount. */
    static void onDescriptionEntered(InvoicePanel panel, ActionEvent e) {
        panel.amountField.requestFocus();
    }

    static void onAmountFocusGained(InvoicePanel panel, FocusEvent e) {
        panel.amountField.selectAll();
    }

    /** Leaving the amount: shows it as an amount and works out tax and total. */
    static void onAmountFocusLost(InvoicePanel panel, FocusEvent e) {
        // A typed tax amount wins over the rate, so it is cleared to recompute from the chosen
        // tax. With no tax chosen, the typed amount is kept.
        if (panel.selectedTax() != null) {
            panel.taxAmountField.setText("");
        }
        panel.computeTotals();
    }

    static void onTaxFocusGained(InvoicePanel panel, FocusEvent e) {
        panel.taxField.textField.selectAll();
    }

    /** Leaving the tax: works out the tax amount from its rate. */
    static void onTaxFocusLost(InvoicePanel panel, FocusEvent e) {
        // Changing the tax always drops the old tax amount, so the new rate applies.
        panel.taxAmountField.setText("");
        panel.computeTotals();
    }

    static void onTaxAmountFocusGained(InvoicePanel panel, FocusEvent e) {
        panel.taxAmountField.selectAll();
    }

    /** Leaving the tax amount: keeps what the user typed and recomputes the total. */
    static void onTaxAmountFocusLost(InvoicePanel panel, FocusEvent e) {
        panel.computeTotals();
    }

    /** Submit. */
    static void onSubmit(InvoicePanel panel, ActionEvent e) {
        panel.submit();
    }

    static void onInvoiceDateFocusLost(InvoicePanel panel, FocusEvent e) {
        panel.descriptionField.requestFocus();
    }

    /** Reset. */
    static void onReset(InvoicePanel panel, ActionEvent e) {
        panel.resetForm();
    }

    /**
     * Amount rounded to two places; the tax amount, when not typed, is amount x rate / 100 of the
     * chosen tax; total = amount + tax amount, also shown in the export currency when one is set.
     */
    private void computeTotals() {
        // The amount field is rewritten in the formatted form, so what the user sees matches what
        // is totalled.
        BigDecimal amount = NumberUtil.parseAmount(amountField.getText());
        amountField.setText(NumberUtil.formatAmount(amount));
        BigDecimal taxAmount;
        // An empty tax field means "derive from the rate"; any text there is taken as the tax
        // amount itself.
        if (taxAmountField.getText().trim().isEmpty()) {
            TaxRate tax = selectedTax();
            taxAmount = tax == null ? BigDecimal.ZERO : NumberUtil.applyRate(amount, tax.getRate());
        } else {
            taxAmount = NumberUtil.parseAmount(taxAmountField.getText());
        }
        taxAmountField.setText(NumberUtil.formatAmount(taxAmount));
        BigDecimal total = amount.add(taxAmount);
        totalLabel.setText(NumberUtil.formatAmount(total));
        // The converted total shows only when a currency is set and its rate is above zero, which
        // keeps the division from hitting zero. Example: a total of 1180.00 at rate 80 shows
        // 14.75.
        if (exportCurrency != null && exportRate.signum() > 0) {
            currencyLabel.setText(exportCurrency + " " + NumberUtil.formatAmount(
                    total.divide(exportRate, 2, java.math.RoundingMode.HALF_UP)));
        }
    }

    private TaxRate selectedTax() {
        Map taxes = context.getTaxRatesByName();
        // A name not in the tax map, including free text, counts as no tax.
        Object tax = taxes == null ? null : taxes.get(taxField.getSelectedText());
        return tax instanceof TaxRate ? (TaxRate) tax : null;
    }

    private Account2 selectedLedger() {
        Map ledgers = context.getLedgerById();
        if (ledgers != null) {
            for (Object ledger : ledgers.values()) {
                // Ledgers are matched by display name, so with duplicate names the first one met
                // in the map's order is taken.
                if (ledger instanceof Account2 && ((Account2) ledger).getName().equals(ledgerField.getSelectedText())) {
                    return (Account2) ledger;
                }
            }
        }
        return null;
    }

    /** Checks the form and sends the invoice; submit stays off until the server answers. */
    private void submit() {
        // getPrintRequest reads the amount back from the total label, so the totals must be
        // current before the checks and the send.
        computeTotals();
        if (selectedLedger() == null) {
            MessageDialogs.showError(this, "Select a party ledger.");
            ledgerField.requestFocus();
        } else if (invoiceNoField.getText().trim().isEmpty()) {
            MessageDialogs.showError(this, "Enter the invoice number.");
            invoiceNoField.requestFocus();
        } else if (NumberUtil.parseAmount(amountField.getText()).signum() <= 0) {
            MessageDialogs.showError(this, "Enter the amount.");
            amountField.requestFocus();
        } else {
            // Submit stays off until resetForm or setSubmitEnabled(true) turns it back on.
            setSubmitEnabled(false);
            // The window waits for the answer under "JInvoice"; the answer's notifyCreated drops it.
            context.addListener("JInvoice", owner);
            context.sendMessage(getPrintRequest());
        }
    }

    /** The invoice on the form, as sent and as printed. */
    public PrintRequest getPrintRequest() {
        PrintRequest request = new PrintRequest();
        Account2 ledger = selectedLedger();
        // When the box names no known ledger, the id last given through setLedgerId is sent.
        request.setAccountId(ledger == null ? ledgerId : ledger.getId());
        request.setInvoiceNumber(invoiceNoField.getText().trim());
        request.setInvoiceDate(invoiceDateField.getDate());
        request.setDescription(descriptionField.getText().trim());
        // The amount sent is the total including tax, parsed from the label's text.
        request.setAmount(NumberUtil.parseAmount(totalLabel.getText()));
        request.setMsg_key(voucherKey);
        request.setModuleName("FIN");
        request.setAttachedData(attachedData);
        // A reference id is sent only when a voucher is being modified.
        if (voucherId != null) {
            request.setReferenceId(voucherId);
        }
        return request;
    }

    /** Fills the form from an invoice being modified. */
    public void loadInvoice(InvoiceInfo info) {
        // Resetting clears voucherId and the attached data, so setVoucherId and setAttachedData
        // must come after this call.
        resetForm();
        if (info != null && info.invoices != null && !info.invoices.isEmpty()) {
            // Only the first invoice's ledger and amount are loaded; number, date and description
            // stay empty.
            Invoice invoice = (Invoice) info.invoices.elementAt(0);
            setLedgerId(invoice.getAccountId());
            amountField.setText(NumberUtil.formatAmount(invoice.getAmount()));
            computeTotals();
        }
    }

    /** Reloads the ledger list (after a ledger changed). */
    public void refresh() {
        Map ledgers = context.getLedgerById();
        ArrayList names = new ArrayList();
        if (ledgers != null) {
            for (Object ledger : ledgers.values()) {
                names.add(((Account2) ledger).getName());
            }
        }
        ledgerField.setItems(names);
        // Reselects the remembered ledger by id, so a renamed ledger shows its new name.
        if (ledgerId > 0) {
            setLedgerId(ledgerId);
        }
    }

    /** Reloads ledgers and taxes. */
    public void reloadLists() {
        refresh();
        updateTaxMaster();
    }

    /** Reloads the tax list. */
    public void updateTaxMaster() {
        Map taxes = context.getTaxRatesByName();
        // The items are the map's keys, the same names selectedTax looks up.
        taxField.setItems(taxes == null ? new ArrayList() : new ArrayList(taxes.keySet()));
    }

    /** Empties the form, and drops the allocation sent with the last invoice, for a new invoice. */
    public void resetForm() {
        // ledgerId is kept, so refresh can still reselect that ledger.
        ledgerField.clearSelection();
        invoiceNoField.setText("");
        descriptionField.setText("");
        amountField.setText("");
        taxField.clearSelection();
        taxAmountField.setText("");
        totalLabel.setText("0.00");
        voucherId = null;
        // The vector is replaced, not cleared, so one handed in through setAttachedData is not
        // emptied.
        attachedData = new Vector();
        setSubmitEnabled(true);
    }

    /** Forgets what the window was given (ledger, provider, key, attached data). */
    public void clearState() {
        // Form fields are left as they are; resetForm empties those.
        key = "";
        ledgerId = 0;
        providerId = 0;
        attachedData = new Vector();
        schemeData = new Vector();
        charge = null;
        printResponse = null;
    }

    public void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    /** Shows amounts also in the given currency at the given rate; null clears it. */
    public void setExportCurrencyRate(String currency, BigDecimal rate) {
        exportCurrency = currency;
        // A null rate becomes zero, which turns off the converted total in computeTotals.
        exportRate = rate == null ? BigDecimal.ZERO : rate;
        currencyLabel.setText(currency == null ? " " : currency + " @ " + exportRate.toPlainString());
    }

    public void setKey(String key) {
        this.key = key == null ? "" : key;
    }

    /** Picks the ledger with the given id. */
    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
        Map ledgers = context.getLedgerById();
        // The long id is boxed to a Long for the lookup, so the map must be keyed by Long.
        Object ledger = ledgers == null ? null : ledgers.get(ledgerId);
        if (ledger != null) {
            ledgerField.setSelectedText(((Account2) ledger).getName());
        }
    }

    public void setProviderId(long providerId) {
        this.providerId = providerId;
    }

    /** The voucher being modified; submit then sends a modification. */
    public void setVoucherId(Object voucherId) {
        this.voucherId = voucherId;
    }

    public void setAttachedData(Vector data) {
        attachedData = data == null ? new Vector() : data;
    }

    public void setSchemeData(Vector data) {
        schemeData = data == null ? new Vector() : data;
    }

    /** A charge sent back by the server: its amount fills the form. */
    public void setCharge(Charge charge) {
        this.charge = charge;
        // A charge without an amount is still kept, but the form is not changed.
        if (charge != null && charge.getAmount() != null) {
            amountField.setText(NumberUtil.formatAmount(charge.getAmount()));
            computeTotals();
        }
    }

    /** The server's copy of a printed invoice. */
    public void setPrintResponse(PrintRequest response) {
        this.printResponse = response;
    }
}
