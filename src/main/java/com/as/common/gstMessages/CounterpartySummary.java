/*
 * Totals for one counterparty, identified by ctin: the total value and the ttl_cgst, ttl_igst and
 * ttl_sgst totals, all held as text rather than numbers, each with a plain getter and setter.
 */
package com.as.common.gstMessages;

/**
 * A counterparty summary record exchanged with the server.
 */
public class CounterpartySummary extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Because the totals are Strings, they must be parsed before any arithmetic. For example, new
     * BigDecimal(getTtl_val()) throws NumberFormatException on non-numeric text and
     * NullPointerException when the field is unset.
     */
    private String ttl_cgst;
    private String ttl_igst;
    private String ttl_sgst;
    private String ttl_val;
    private String ctin;

    public String getTtl_cgst() {
        return ttl_cgst;
    }

    public void setTtl_cgst(String ttl_cgst) {
        this.ttl_cgst = ttl_cgst;
    }

    public String getTtl_igst() {
        return ttl_igst;
    }

    public void setTtl_igst(String ttl_igst) {
        this.ttl_igst = ttl_igst;
    }

    public String getTtl_sgst() {
        return ttl_sgst;
    }

    public void setTtl_sgst(String ttl_sgst) {
        this.ttl_sgst = ttl_sgst;
    }

    public String getTtl_val() {
        return ttl_val;
    }

    public void setTtl_val(String ttl_val) {
        this.ttl_val = ttl_val;
    }

    public void setCtin(String ctin) {
        this.ctin = ctin;
    }

    public String getCtin() {
        return ctin;
    }
}
