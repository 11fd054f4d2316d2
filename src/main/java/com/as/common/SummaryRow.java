/*
 * Serializable row of an allocation summary: amount, invoice id, account name, invoice detail,
 * transaction type and several message fields. Two getters read fields under other names,
 * getDescription returning invoiceDetail and getLabel returning accountName, so rows are filled
 * through setInvoiceDetail and setAccountName.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A summary row record exchanged with the server.
 */
public class SummaryRow implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal amount;
    private Object invoiceId;
    private String accountName;
    private Object failMessage;
    private Object flagMessage;
    private String invoiceDetail;
    /**
     * The message, old-name and user-name fields are set here, but no getter in this class reads
     * them.
     */
    private Object msg_key;
    private Object oldName;
    private int transactionType;
    private Object userName;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /** The invoice allocated, as the allocation lists it (the table's "Invoice no"). */
    public Object getDescription() {
        // Null until setInvoiceDetail is called; the String is returned widened to Object.
        return invoiceDetail;
    }

    public Object getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Object invoiceId) {
        this.invoiceId = invoiceId;
    }

    /** The account allocated (the table's "A/C"); none on the totals row. */
    public Object getLabel() {
        // Filled by setAccountName; a row that never calls it returns null.
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setFailMessage(Object failMessage) {
        this.failMessage = failMessage;
    }

    public void setFlagMessage(Object flagMessage) {
        this.flagMessage = flagMessage;
    }

    public void setInvoiceDetail(String invoiceDetail) {
        this.invoiceDetail = invoiceDetail;
    }

    public void setMsg_key(Object msg_key) {
        this.msg_key = msg_key;
    }

    public void setOldName(Object oldName) {
        this.oldName = oldName;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }
}
