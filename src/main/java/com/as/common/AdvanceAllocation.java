/*
 * Holds one advance allocation row as a serializable bean: money amounts as BigDecimal, account,
 * ledger and voucher identifiers, references and a selected flag. The getters and setters read and
 * write the private fields directly, with no checks or conversion, so null passes through
 * unchanged. Some fields have only a getter and others only a setter, so through its methods a
 * caller sees only part of the object's state.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An advance allocation record exchanged with the server.
 */
public class AdvanceAllocation implements Serializable {

    /**
     * Fixed at 1; Java serialization refuses a stream whose class carries a different value with
     * InvalidClassException, so both ends must keep the same number.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The amount fields are BigDecimal, which keeps exact decimal digits; null, not zero, is what
     * an unset amount holds.
     */
    private BigDecimal amount;
    private String accountId;
    private String accountName;
    private String chequeNo;
    private String narration;
    /**
     * The fields typed Object accept any value, but Java serialization also writes the value they
     * hold, so it must be Serializable or writeObject throws NotSerializableException.
     */
    private Object ledgerCode;
    private Object date;
    private BigDecimal diffRate;
    private BigDecimal foreignAmount;
    private BigDecimal invoiceRate;
    private int ledgerGroupId;
    private Object ledgerKey;
    private BigDecimal localAmount;
    private BigDecimal profitLoss;
    private String voucherNo;
    private String crAccountCode;
    private String crVrn;
    private String drAccountCode;
    private String drCr;
    private String drVrn;
    /**
     * The primitive fields start at 0, or false for selected, so an unset id or reference cannot
     * be told apart from a real 0.
     */
    private long id;
    private String invoiceText;
    private long ledgerId;
    private String name;
    private long primaryReference;
    private Object referenceType;
    private String remarks;
    private long secondaryReference;
    private boolean selected;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * accountId, chequeNo, date, ledgerGroupId and ledgerKey have no setter, so in an object built
     * with new they keep their defaults: null, or 0 for ledgerGroupId.
     */
    public String getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getChequeNo() {
        return chequeNo;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public Object getLedgerCode() {
        return ledgerCode;
    }

    public void setLedgerCode(Object ledgerCode) {
        this.ledgerCode = ledgerCode;
    }

    public Object getDate() {
        return date;
    }

    public BigDecimal getDiffRate() {
        return diffRate;
    }

    public void setDiffRate(BigDecimal diffRate) {
        this.diffRate = diffRate;
    }

    public BigDecimal getForeignAmount() {
        return foreignAmount;
    }

    public void setForeignAmount(BigDecimal foreignAmount) {
        this.foreignAmount = foreignAmount;
    }

    public BigDecimal getInvoiceRate() {
        return invoiceRate;
    }

    public void setInvoiceRate(BigDecimal invoiceRate) {
        this.invoiceRate = invoiceRate;
    }

    public int getLedgerGroupId() {
        return ledgerGroupId;
    }

    public Object getLedgerKey() {
        return ledgerKey;
    }

    public BigDecimal getLocalAmount() {
        return localAmount;
    }

    public void setLocalAmount(BigDecimal localAmount) {
        this.localAmount = localAmount;
    }

    public BigDecimal getProfitLoss() {
        return profitLoss;
    }

    public void setProfitLoss(BigDecimal profitLoss) {
        this.profitLoss = profitLoss;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    /**
     * This setter and the others from here to setSelected, except setLedgerName, write fields that
     * no getter of this class returns, so their values leave the object only through its
     * serialized state.
     */
    public void setCrAccountCode(String crAccountCode) {
        this.crAccountCode = crAccountCode;
    }

    public void setCrVrn(String crVrn) {
        this.crVrn = crVrn;
    }

    public void setDrAccountCode(String drAccountCode) {
        this.drAccountCode = drAccountCode;
    }

    public void setDrCr(String drCr) {
        this.drCr = drCr;
    }

    public void setDrVrn(String drVrn) {
        this.drVrn = drVrn;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInvoiceText(String invoiceText) {
        this.invoiceText = invoiceText;
    }

    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    /** The row's ledger name: its account name under another name. */
    public void setLedgerName(String ledgerName) {
        // setAccountName writes the same field, so whichever of the two runs last decides what
        // getAccountName returns; for example, setLedgerName("A") and then setAccountName("B")
        // leaves "B".
        this.accountName = ledgerName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPrimaryReference() {
        return primaryReference;
    }

    public long getSecondaryReference() {
        return secondaryReference;
    }

    public void setPrimaryReference(long primaryReference) {
        this.primaryReference = primaryReference;
    }

    public void setReferenceType(Object referenceType) {
        this.referenceType = referenceType;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSecondaryReference(long secondaryReference) {
        this.secondaryReference = secondaryReference;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
