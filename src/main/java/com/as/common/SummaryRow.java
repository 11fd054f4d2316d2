package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A summary row record exchanged with the server.
 */
public class SummaryRow implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal amount;
    private Object description;
    private Object invoiceId;
    private Object label;
    private String accountName;
    private Object failMessage;
    private Object flagMessage;
    private String invoiceDetail;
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

    public Object getDescription() {
        return description;
    }

    public Object getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Object invoiceId) {
        this.invoiceId = invoiceId;
    }

    public Object getLabel() {
        return label;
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

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }
}
