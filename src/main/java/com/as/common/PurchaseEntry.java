/*
 * Read-only serializable view of one purchase entry, holding its own invoice and ledger references
 * alongside the ones prefixed ho. Amount and goods value are BigDecimal, the entry id an int, and
 * the rest untyped Objects that callers must cast.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A purchase entry record exchanged with the server.
 */
public class PurchaseEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal amount;
    private Object date;
    private BigDecimal goodsValue;
    /**
     * Primitive, so it reads 0 when the stream carries no value, and 0 cannot be told apart from
     * an unset id.
     */
    private int hoEntryId;
    private Object hoInvoiceNo;
    private Object hoLedgerId;
    private Object invoiceNo;
    private Object ledgerId;
    private Object transport;

    public BigDecimal getAmount() {
        return amount;
    }

    public Object getDate() {
        return date;
    }

    public BigDecimal getGoodsValue() {
        return goodsValue;
    }

    public int getHoEntryId() {
        return hoEntryId;
    }

    public Object getHoInvoiceNo() {
        return hoInvoiceNo;
    }

    public Object getHoLedgerId() {
        return hoLedgerId;
    }

    public Object getInvoiceNo() {
        return invoiceNo;
    }

    public Object getLedgerId() {
        return ledgerId;
    }

    public Object getTransport() {
        return transport;
    }
}
