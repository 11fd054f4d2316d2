/*
 * Carries an invoice header: ids for the invoice, account, broker, party and voucher type, plus
 * its numbers, series, dates, reference, transporter, item count, quantity and net amount. It
 * extends AdjustmentEntry, so it also holds the flag saying whether this client sent the request.
 * Several values can be reached under two names that share one field.
 */
package com.as.common;

import java.math.BigDecimal;

/**
 * An invoice record exchanged with the server.
 */
public class Invoice extends AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object id;
    private Object invoiceNo;
    private long accountId;
    private long brokerId;
    private Object date;
    private Object docketNo;
    private Object invoiceDate;
    private long itemCount;
    private Object netAmount;
    private Object partyId;
    private Object quantity;
    private Object reference;
    private Object series;
    private String seriesId;
    private Object transporter;
    private Object voucherTypeId;
    private Object description;
    /**
     * The invoice number is a separate field from invoiceNo, and setting one does not change the
     * other.
     */
    private Object invoiceNumber;
    private String type;
    /**
     * The long voucherType is held apart from voucherTypeId, which is typed as Object, and nothing
     * keeps the two in step.
     */
    private long voucherType;

    /** The invoice's amount: its net amount under another name. */
    public BigDecimal getAmount() {
        // The cast needs netAmount to be a BigDecimal or null. A value of another type stored
        // through setNetAmount, such as the String "12.50", makes this call throw
        // ClassCastException.
        return (BigDecimal) netAmount;
    }

    public void setAmount(BigDecimal amount) {
        // Writes the same field as setNetAmount, so a later call to either one replaces the amount
        // that both getters return.
        this.netAmount = amount;
    }

    public Object getId() {
        return id;
    }

    public Object getInvoiceNo() {
        return invoiceNo;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getBrokerId() {
        return brokerId;
    }

    public Object getDate() {
        return date;
    }

    public Object getDocketNo() {
        return docketNo;
    }

    public Object getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(Object invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public long getItemCount() {
        return itemCount;
    }

    /** The invoice's ledger: its account under another name. */
    public long getLedgerId() {
        // Changing the account through setAccountId therefore changes the ledger id too.
        return accountId;
    }

    public Object getNetAmount() {
        return netAmount;
    }

    public Object getPartyId() {
        return partyId;
    }

    public Object getQuantity() {
        return quantity;
    }

    public Object getReference() {
        return reference;
    }

    public Object getSeries() {
        return series;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public Object getTransporter() {
        return transporter;
    }

    public Object getVoucherTypeId() {
        return voucherTypeId;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setInvoiceNumber(Object invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVoucherType(long voucherType) {
        this.voucherType = voucherType;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setInvoiceNo(Object invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setNetAmount(Object netAmount) {
        this.netAmount = netAmount;
    }
}
