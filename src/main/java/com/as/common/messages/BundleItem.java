/*
 * Holds one bundle item: an int itemId, an offer id, rate, tax amount and tax percent typed as
 * Object, and an offer price as BigDecimal. Because the Object fields accept any value, a reader
 * must cast each one to whatever type the sender stored. taxAmount has only a getter and
 * offerPrice only a setter.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * A bundle item record exchanged with the server.
 */
public class BundleItem extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private int itemId;
    private Object offerId;
    private Object rate;
    private Object taxAmount;
    private Object taxPercent;
    /**
     * BigDecimal keeps the exact decimal and its scale, so 10.10 stays 10.10 with scale 2 instead
     * of becoming a binary approximation.
     */
    private BigDecimal offerPrice;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public Object getOfferId() {
        return offerId;
    }

    public void setOfferId(Object offerId) {
        this.offerId = offerId;
    }

    public Object getRate() {
        return rate;
    }

    public void setRate(Object rate) {
        this.rate = rate;
    }

    public Object getTaxAmount() {
        return taxAmount;
    }

    public Object getTaxPercent() {
        return taxPercent;
    }

    public void setTaxPercent(Object taxPercent) {
        this.taxPercent = taxPercent;
    }

    public void setOfferPrice(BigDecimal offerPrice) {
        this.offerPrice = offerPrice;
    }
}
