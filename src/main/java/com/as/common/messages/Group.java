/*
 * Holds one voucher or invoice-like group on an AdjustmentEntry base. It carries account, book,
 * ledger and tax ids, amounts and totals, a transport details object, a dispatch invoice, and raw
 * Vectors of entries and items. Two accessors expose the same fields under other names: the
 * charges accessors read and write entries, and getPartyId returns the account id. Setters and
 * getters only store or return values; no total is computed from the entries.
 */
package com.as.common.messages;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * A group record exchanged with the server.
 */
public class Group extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object date;
    private long accountId;
    private String invoiceNo;
    private String voucherTypeId;
    /**
     * deletionRequest and modifyRequest have getters only and default to false, so a fresh group
     * reads as neither a deletion nor a modification.
     */
    private boolean deletionRequest;
    private boolean modifyRequest;
    private Object adjustment;
    private Object amount;
    private long bookId;
    private long brokerId;
    /**
     * Built with a new TransportDetails at construction, so getDetails on a freshly constructed
     * Group returns an empty object rather than null.
     */
    private TransportDetails details = new TransportDetails();
    private com.as.common.Invoice dispatch;
    /**
     * Shared by getEntries/setEntries and getCharges/setCharges. setEntries(a) followed by
     * setCharges(b) leaves getEntries() returning b, because both write this one field.
     */
    private Vector entries;
    private Vector items;
    private long ledgerId;
    private Object reference;
    private Object secondTaxRateId;
    /**
     * state is a long defaulting to 0, while stateId is an Object that may be null. The two are
     * separate fields and are never synchronized here.
     */
    private long state;
    private Object stateId;
    /**
     * tax1Amount and tax2Amount are independent BigDecimals. Setting one does not update taxTotal
     * or grandTotal; callers set those separately.
     */
    private BigDecimal tax1Amount;
    private BigDecimal tax2Amount;
    private long taxRateId;
    private long agentId;
    private long baseId;
    private String challanNo;
    /**
     * grandTotal, taxTotal, taxValue and totalValue have setters only and keep whatever BigDecimal
     * the caller passes, even if it does not match the entries.
     */
    private BigDecimal grandTotal;
    private long parentId;
    private Object period;
    private String remarks;
    /**
     * tax1RateId and tax2RateId are longs defaulting to 0. They are separate from taxRateId and
     * from the Object-typed secondTaxRateId.
     */
    private long tax1RateId;
    private long tax2RateId;
    private long taxBaseId;
    private long taxParentId;
    private BigDecimal taxTotal;
    private BigDecimal taxValue;
    private BigDecimal totalValue;

    /** The charges: the group's entries, under the name the totals read. */
    public Vector getCharges() {
        return entries;
    }

    public void setCharges(Vector charges) {
        // Writes the entries field, replacing any Vector set through setEntries. The argument is
        // stored by reference, not copied.
        this.entries = charges;
    }

    public Object getDate() {
        return date;
    }

    public void setDate(Object date) {
        this.date = date;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getVoucherTypeId() {
        return voucherTypeId;
    }

    public boolean isDeletionRequest() {
        return deletionRequest;
    }

    public boolean isModifyRequest() {
        return modifyRequest;
    }

    public Object getAdjustment() {
        return adjustment;
    }

    public Object getAmount() {
        return amount;
    }

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public long getBrokerId() {
        return brokerId;
    }

    public TransportDetails getDetails() {
        return details;
    }

    public com.as.common.Invoice getDispatch() {
        return dispatch;
    }

    public Vector getEntries() {
        return entries;
    }

    public void setEntries(Vector entries) {
        this.entries = entries;
    }

    public Vector getItems() {
        return items;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    /** The party: the group's account. */
    public Object getPartyId() {
        // accountId is a long, so it is returned autoboxed as a Long. A group with no account set
        // yields 0, never null.
        return accountId;
    }

    public Object getReference() {
        return reference;
    }

    public Object getSecondTaxRateId() {
        return secondTaxRateId;
    }

    public long getState() {
        return state;
    }

    public Object getStateId() {
        return stateId;
    }

    public BigDecimal getTax1Amount() {
        return tax1Amount;
    }

    public void setTax1Amount(BigDecimal tax1Amount) {
        this.tax1Amount = tax1Amount;
    }

    public BigDecimal getTax2Amount() {
        return tax2Amount;
    }

    public void setTax2Amount(BigDecimal tax2Amount) {
        this.tax2Amount = tax2Amount;
    }

    public long getTaxRateId() {
        return taxRateId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    public void setBaseId(long baseId) {
        this.baseId = baseId;
    }

    public void setChallanNo(String challanNo) {
        this.challanNo = challanNo;
    }

    public void setGrandTotal(BigDecimal grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setPeriod(Object period) {
        this.period = period;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTax1RateId(long tax1RateId) {
        this.tax1RateId = tax1RateId;
    }

    public void setTax2RateId(long tax2RateId) {
        this.tax2RateId = tax2RateId;
    }

    public void setTaxBaseId(long taxBaseId) {
        this.taxBaseId = taxBaseId;
    }

    public void setTaxParentId(long taxParentId) {
        this.taxParentId = taxParentId;
    }

    public void setTaxTotal(BigDecimal taxTotal) {
        this.taxTotal = taxTotal;
    }

    public void setTaxValue(BigDecimal taxValue) {
        this.taxValue = taxValue;
    }

    public void setTotalValue(BigDecimal totalValue) {
        this.totalValue = totalValue;
    }
}
