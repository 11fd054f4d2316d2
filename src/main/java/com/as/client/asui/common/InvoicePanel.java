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
 * PrintRequest, and the window answers with the server's voucher response.
 */
public class InvoicePanel extends JPanel {
    private final JTextField invoiceNoField = new JTextField(12);
    private final JTextField descriptionField = new JTextField(24);
    private final JTextField amountField = new JTextField(10);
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

    /** Ledger picked: goes on to the invoice number. */
    static void handle200(InvoicePanel panel, ActionEvent e) {
        panel.invoiceNoField.requestFocus();
    }

    static void handle300(InvoicePanel panel, FocusEvent e) {
        panel.invoiceNoField.selectAll();
    }

    static void handle400(InvoicePanel panel, FocusEvent e) {
        panel.invoiceNoField.setText(panel.invoiceNoField.getText().trim());
    }

    static void handle500(InvoicePanel panel, FocusEvent e) {
        panel.descriptionField.selectAll();
    }

    /** Enter in the description: goes on to the amount. */
    static void handle600(InvoicePanel panel, ActionEvent e) {
        panel.amountField.requestFocus();
    }

    static void handle700(InvoicePanel panel, FocusEvent e) {
        panel.amountField.selectAll();
    }

    static void handle3100(InvoicePanel panel, FocusEvent e) {
        panel.taxAmountField.selectAll();
    }

    static void handle3400(InvoicePanel panel, FocusEvent e) {
        panel.descriptionField.requestFocus();
    }

    /** Forgets what the window was given (ledger, provider, key, attached data). */
    public void clearState() {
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
        exportRate = rate == null ? BigDecimal.ZERO : rate;
        currencyLabel.setText(currency == null ? " " : currency + " @ " + exportRate.toPlainString());
    }

    public void setKey(String key) {
        this.key = key == null ? "" : key;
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

    /** The server's copy of a printed invoice. */
    public void setPrintResponse(PrintRequest response) {
        this.printResponse = response;
    }
}
