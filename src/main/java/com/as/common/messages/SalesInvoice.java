/*
 * Describes one sales invoice: the party account, branch, location and agent, dates and numbers, a
 * Vector of item lines and one of tax lines, and totals for items, tax, discount, other charges,
 * round-off and net. The totals are stored separately and are never derived from the lines here.
 * Code that changes the lines must also set the matching totals.
 */
package com.as.common.messages;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * A sales invoice record exchanged with the server.
 */
public class SalesInvoice extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private long accountId;
    private BigDecimal itemTotal;
    /**
     * Both Vectors are kept by reference. getLines and getTaxLines return the same objects, so
     * edits made through them change this invoice.
     */
    private Vector lines;
    private Vector taxLines;
    private BigDecimal taxTotal;
    private TransportDetails transportDetails;
    /**
     * voucherNo is a String while voucherId is a long, so the number and the id are separate
     * values and may differ.
     */
    private String voucherNo;
    private long agentId;
    private String billNo;
    private long branchId;
    /**
     * centreId, invoiceDate and narration are Object and take whatever is stored, so readers must
     * cast.
     */
    private Object centreId;
    private BigDecimal discountTotal;
    /**
     * The inter-state flag is a String and is passed through as given.
     */
    private String interStateFlag;
    private Object invoiceDate;
    private long locationId;
    private boolean modifyRequest;
    private Object narration;
    private BigDecimal netTotal;
    private BigDecimal otherCharges;
    private String referenceNo;
    /**
     * Round-off is its own BigDecimal. Like the other amounts it is null until set, so adding up
     * totals needs null checks.
     */
    private BigDecimal roundOff;
    private long voucherId;

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public BigDecimal getItemTotal() {
        return itemTotal;
    }

    public void setItemTotal(BigDecimal itemTotal) {
        this.itemTotal = itemTotal;
    }

    public Vector getLines() {
        return lines;
    }

    public void setLines(Vector lines) {
        this.lines = lines;
    }

    public Vector getTaxLines() {
        return taxLines;
    }

    public void setTaxLines(Vector taxLines) {
        this.taxLines = taxLines;
    }

    public BigDecimal getTaxTotal() {
        return taxTotal;
    }

    public void setTaxTotal(BigDecimal taxTotal) {
        this.taxTotal = taxTotal;
    }

    public TransportDetails getTransportDetails() {
        return transportDetails;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setBranchId(long branchId) {
        this.branchId = branchId;
    }

    public void setCentreId(Object centreId) {
        this.centreId = centreId;
    }

    public void setDiscountTotal(BigDecimal discountTotal) {
        this.discountTotal = discountTotal;
    }

    public void setInterStateFlag(String interStateFlag) {
        this.interStateFlag = interStateFlag;
    }

    public void setInvoiceDate(Object invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public void setModifyRequest(boolean modifyRequest) {
        this.modifyRequest = modifyRequest;
    }

    public void setNarration(Object narration) {
        this.narration = narration;
    }

    public void setNetTotal(BigDecimal netTotal) {
        this.netTotal = netTotal;
    }

    public void setOtherCharges(BigDecimal otherCharges) {
        this.otherCharges = otherCharges;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public void setRoundOff(BigDecimal roundOff) {
        this.roundOff = roundOff;
    }

    public void setVoucherId(long voucherId) {
        this.voucherId = voucherId;
    }
}
