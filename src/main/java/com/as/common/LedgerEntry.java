/*
 * Carries one ledger line as a serializable bean: the account name, debit and credit amounts, a
 * balance, and the voucher, reference, remarks and type values. The accessors copy values in and
 * out with no checks. itemId and subId have only getters, and balance has only a setter.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A ledger entry record exchanged with the server.
 */
public class LedgerEntry implements Serializable {

    /**
     * Changing this number makes Java serialization reject streams written with the old value, so
     * both ends must keep it equal.
     */
    private static final long serialVersionUID = 1L;

    private String accountName;
    /**
     * Debit and credit are stored separately and nothing here derives one from the other or checks
     * that one of them is null or zero.
     */
    private BigDecimal credit;
    private Object date;
    private BigDecimal debit;
    private String description;
    private Object itemId;
    private Object reference;
    private Object remarks;
    private Object subId;
    private Object type;
    private String voucherNo;
    private BigDecimal balance;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public BigDecimal getCredit() {
        return credit;
    }

    public void setCredit(BigDecimal credit) {
        this.credit = credit;
    }

    public Object getDate() {
        return date;
    }

    public void setDate(Object date) {
        this.date = date;
    }

    public BigDecimal getDebit() {
        return debit;
    }

    public void setDebit(BigDecimal debit) {
        this.debit = debit;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * itemId and subId have no setter, so in an object built with new both getters return null.
     */
    public Object getItemId() {
        return itemId;
    }

    public Object getReference() {
        return reference;
    }

    public void setReference(Object reference) {
        this.reference = reference;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public Object getSubId() {
        return subId;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    /**
     * The balance is stored exactly as given; this class neither computes it from debit and credit
     * nor returns it through a getter.
     */
    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }
}
