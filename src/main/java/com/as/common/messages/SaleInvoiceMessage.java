/*
 * Carries one sale invoice. It holds header ids (book, ledger, agent, voucher, sale, reference,
 * request), the entry date, a Vector of item lines and one of adjustments, total amounts and two
 * separate tax slots. Flags mark a draft, a modification, a duplicate or automatic printing. Each
 * tax slot pairs an amount with a rate and a type, numbered 1 and 2. Nothing is computed here:
 * totals, net amount and adjustment total are stored as given, so keeping them consistent with the
 * lines is up to whoever fills the message.
 */
package com.as.common.messages;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * A sale invoice message exchanged with the server.
 */
public class SaleInvoiceMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Both Vectors are stored and returned by reference, so a caller that edits a returned list
     * changes the invoice it came from.
     */
    private Vector adjustments;
    /**
     * The id and number fields are long and default to 0, so an unset id reads as 0.
     */
    private long agentId;
    private long bookId;
    /** The contact's id, "0" for none. */
    private String contactId = "0";
    private java.sql.Date entryDate;
    /**
     * Created along with each instance, so getExtraInfo returns an object even when nothing has
     * been assigned to it.
     */
    private com.as.common.AdjustmentInfo extraInfo = new com.as.common.AdjustmentInfo();
    private Vector items;
    private long ledgerId;
    /**
     * The BigDecimal amounts default to null, not zero, so adding them without a null check throws
     * NullPointerException for any that were left unset.
     */
    private BigDecimal netAmount;
    private BigDecimal totalAmount;
    private long voucherNo;
    private boolean duplicateRequest;
    private BigDecimal adjustmentTotal;
    private boolean autoPrint;
    /**
     * creditSale is a String rather than a boolean, so whatever marker is given is passed through
     * unchanged.
     */
    private String creditSale;
    private boolean draft;
    private int entryMode;
    /**
     * Typed as Object, so any representation of the balance may be stored, and readers must cast
     * it.
     */
    private Object ledgerBalance;
    private boolean modifyRequest;
    private String narration;
    private long referenceId;
    private long requestId;
    private long saleId;
    private BigDecimal tax1Amount;
    /**
     * Rates and types are long while the matching amounts are BigDecimal, so a rate can hold only
     * whole numbers.
     */
    private long tax1Rate;
    private long tax1Type;
    private BigDecimal tax2Amount;
    private long tax2Rate;
    private long tax2Type;

    public Vector getAdjustments() {
        return adjustments;
    }

    public void setAdjustments(Vector adjustments) {
        this.adjustments = adjustments;
    }

    public long getAgentId() {
        return agentId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public java.sql.Date getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(java.sql.Date entryDate) {
        this.entryDate = entryDate;
    }

    public com.as.common.AdjustmentInfo getExtraInfo() {
        return extraInfo;
    }

    public Vector getItems() {
        return items;
    }

    public void setItems(Vector items) {
        this.items = items;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public BigDecimal getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(BigDecimal netAmount) {
        this.netAmount = netAmount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public long getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(long voucherNo) {
        this.voucherNo = voucherNo;
    }

    public boolean isDuplicateRequest() {
        return duplicateRequest;
    }

    public void setAdjustmentTotal(BigDecimal adjustmentTotal) {
        this.adjustmentTotal = adjustmentTotal;
    }

    public void setAutoPrint(boolean autoPrint) {
        this.autoPrint = autoPrint;
    }

    public void setCreditSale(String creditSale) {
        this.creditSale = creditSale;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    public void setEntryMode(int entryMode) {
        this.entryMode = entryMode;
    }

    public void setLedgerBalance(Object ledgerBalance) {
        this.ledgerBalance = ledgerBalance;
    }

    public boolean isModifyRequest() {
        return modifyRequest;
    }

    public void setModifyRequest(boolean modifyRequest) {
        this.modifyRequest = modifyRequest;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public void setReferenceId(long referenceId) {
        this.referenceId = referenceId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public long getSaleId() {
        return saleId;
    }

    public void setSaleId(long saleId) {
        this.saleId = saleId;
    }

    public BigDecimal getTax1Amount() {
        return tax1Amount;
    }

    public void setTax1Amount(BigDecimal tax1Amount) {
        this.tax1Amount = tax1Amount;
    }

    public void setTax1Rate(long tax1Rate) {
        this.tax1Rate = tax1Rate;
    }

    public void setTax1Type(long tax1Type) {
        this.tax1Type = tax1Type;
    }

    public BigDecimal getTax2Amount() {
        return tax2Amount;
    }

    public void setTax2Amount(BigDecimal tax2Amount) {
        this.tax2Amount = tax2Amount;
    }

    public void setTax2Rate(long tax2Rate) {
        this.tax2Rate = tax2Rate;
    }

    public void setTax2Type(long tax2Type) {
        this.tax2Type = tax2Type;
    }
}
