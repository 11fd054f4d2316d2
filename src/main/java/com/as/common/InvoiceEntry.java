/*
 * Carries one invoice entry as private fields behind plain getters and setters so it can travel by
 * Java serialization. Setters store their argument unchecked, nulls included; accountId,
 * adjustments, cases, code and series have no setter, so here they hold deserialized values or
 * stay null, or 0 for accountId.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An invoice entry record exchanged with the server.
 */
public class InvoiceEntry implements Serializable {

    /**
     * Java serialization refuses, with InvalidClassException, a stream whose recorded value for
     * this class differs from this one.
     */
    private static final long serialVersionUID = 1L;

    private BigDecimal amount;
    private int accountId;
    /**
     * Object-typed fields accept any value, but serializing the entry fails with
     * NotSerializableException if one holds a non-serializable object.
     */
    private Object adjustments;
    private String cases;
    private String code;
    private Object date;
    private Object id;
    private Object invoiceNo;
    private Object number;
    private BigDecimal quantity;
    private Object series;
    private Object source;

    public BigDecimal getAmount() {
        return amount;
    }

    public int getAccountId() {
        return accountId;
    }

    public Object getAdjustments() {
        return adjustments;
    }

    public String getCases() {
        return cases;
    }

    public String getCode() {
        return code;
    }

    public Object getDate() {
        return date;
    }

    public Object getId() {
        return id;
    }

    public Object getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(Object invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public Object getNumber() {
        return number;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public Object getSeries() {
        return series;
    }

    public Object getSource() {
        return source;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setNumber(Object number) {
        this.number = number;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public void setDate(Object date) {
        this.date = date;
    }
}
