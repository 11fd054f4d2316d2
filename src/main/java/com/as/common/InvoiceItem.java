/*
 * Carries one invoice item for Java serialization, mixing private fields read through getters with
 * public fields that callers read and write directly. Of the private fields only currencyName and
 * rate have setters; the rest hold deserialized values or their defaults.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An invoice item record exchanged with the server.
 */
public class InvoiceItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private long branchId;
    private Object currencyName;
    private Object defaultCentreId;
    private Object failMessage;
    private Object flagMessage;
    private Object msg_key;
    private Object oldName;
    private BigDecimal rate;
    private Object referenceNumber;
    private Object userName;
    /**
     * Public fields skip any accessor; amount, invoiceId and billId are Object and must hold
     * serializable values for the item to serialize.
     */
    public Object amount;
    public int billNo;
    public Object invoiceId;
    public String prefix;
    public Object billId;
    public int billReference;
    public String invoiceNo;
    public String invoiceType;
    public long referenceId;
    public String voucherNo;
    public String voucherType;

    public long getBranchId() {
        return branchId;
    }

    public Object getCurrencyName() {
        return currencyName;
    }

    public Object getDefaultCentreId() {
        return defaultCentreId;
    }

    public Object getFailMessage() {
        return failMessage;
    }

    public Object getFlagMessage() {
        return flagMessage;
    }

    public Object getMsg_key() {
        return msg_key;
    }

    public Object getOldName() {
        return oldName;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setCurrencyName(Object currencyName) {
        this.currencyName = currencyName;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public Object getReferenceNumber() {
        return referenceNumber;
    }

    public Object getUserName() {
        return userName;
    }

    private int voucherTypeNo;

    /**
     * Returns the private int voucherTypeNo, not the public String field voucherType of the same
     * name; with no setter, the int stays 0 unless deserialization fills it.
     */
    public int voucherType() {
        return voucherTypeNo;
    }
}
