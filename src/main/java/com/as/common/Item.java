/*
 * Carries one item's amounts and identifiers for Java serialization through plain getters and
 * setters that store values unchecked. id and type have setters but no getter; sortOrder, kind,
 * credit, taxAmount, date and discountAmount have getters but no setter, so here they hold
 * deserialized values or their defaults of 0 or null.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An item record exchanged with the server.
 */
public class Item implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal credit;
    private BigDecimal debit;
    private BigDecimal amount;
    private int sortOrder;
    /**
     * taxAmount, date and discountAmount are typed Object and must hold serializable values for
     * the item to serialize.
     */
    private Object taxAmount;
    private int accountId;
    private Object date;
    private Object discountAmount;
    private int kind;
    private BigDecimal quantity;
    private long id;
    private int type;

    public BigDecimal getCredit() {
        return credit;
    }

    public BigDecimal getDebit() {
        return debit;
    }

    public void setDebit(BigDecimal debit) {
        this.debit = debit;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public Object getTaxAmount() {
        return taxAmount;
    }

    public int getAccountId() {
        return accountId;
    }

    public Object getDate() {
        return date;
    }

    public Object getDiscountAmount() {
        return discountAmount;
    }

    public int getKind() {
        return kind;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
