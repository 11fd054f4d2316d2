/*
 * Carries one invoice line for Java serialization: item, account, ledger, tax and print details
 * behind plain getters and setters that store and return values unchanged. Most fields have only a
 * getter and so hold deserialized values or their defaults; detailText, oldName, printCode and
 * printName have only a setter, and amount, quantity and rate have both.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

/**
 * An invoice line record exchanged with the server.
 */
public class InvoiceLine implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal amount;
    /**
     * A raw Vector, so its elements are untyped and each must be serializable for the line to
     * serialize; getFlags returns this same Vector, so changes made through it change the line.
     */
    private Vector flags;
    private int itemId;
    /**
     * quantity and rate are long and hold whole numbers only, unlike the BigDecimal saleQuantity,
     * saleRate and amount.
     */
    private long quantity;
    private String accountCode;
    private String batchNo;
    /**
     * credit, debit and the other Object-typed fields take any value but must hold serializable
     * ones for the line to be written.
     */
    private Object credit;
    private Object debit;
    private String description;
    private String itemCode;
    private int ledgerId;
    private int lineType;
    private Object lotTicketId;
    private long rate;
    private String remarks;
    private BigDecimal saleQuantity;
    private BigDecimal saleRate;
    private Object taxId;
    private Object taxRate;
    private Object unitId;
    private String detailText;
    private String oldName;
    private Object printCode;
    private Object printName;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Vector getFlags() {
        return flags;
    }

    public int getItemId() {
        return itemId;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public Object getCredit() {
        return credit;
    }

    public Object getDebit() {
        return debit;
    }

    public String getDescription() {
        return description;
    }

    public String getItemCode() {
        return itemCode;
    }

    public int getLedgerId() {
        return ledgerId;
    }

    public int getLineType() {
        return lineType;
    }

    public Object getLotTicketId() {
        return lotTicketId;
    }

    public long getRate() {
        return rate;
    }

    public void setRate(long rate) {
        this.rate = rate;
    }

    public String getRemarks() {
        return remarks;
    }

    public BigDecimal getSaleQuantity() {
        return saleQuantity;
    }

    public BigDecimal getSaleRate() {
        return saleRate;
    }

    public Object getTaxId() {
        return taxId;
    }

    public Object getTaxRate() {
        return taxRate;
    }

    public Object getUnitId() {
        return unitId;
    }

    public void setDetailText(String detailText) {
        this.detailText = detailText;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public void setPrintCode(Object printCode) {
        this.printCode = printCode;
    }

    public void setPrintName(Object printName) {
        this.printName = printName;
    }
}
