/*
 * One posting line for a tax: an account id and name, an amount with separate credit and debit
 * amounts, and an entry type. The three amounts are independent BigDecimal fields, so nothing here
 * keeps them consistent with one another; whoever fills the line must do that.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A tax line record exchanged with the server.
 */
public class TaxLine implements Serializable {

    private static final long serialVersionUID = 1L;

    private long accountId;
    /**
     * BigDecimal fields start as null, not zero, so a line whose amounts were never set returns
     * null from these getters.
     */
    private BigDecimal amount;
    private BigDecimal creditAmount;
    private BigDecimal debitAmount;
    private String accountName;
    private String entryType;

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    public BigDecimal getDebitAmount() {
        return debitAmount;
    }

    public void setDebitAmount(BigDecimal debitAmount) {
        this.debitAmount = debitAmount;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }
}
