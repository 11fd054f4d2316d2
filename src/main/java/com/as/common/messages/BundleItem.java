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
    private BigDecimal offerPrice;

    public int getItemId() {
        return itemId;
    }

    public Object getOfferId() {
        return offerId;
    }

    public Object getRate() {
        return rate;
    }

    public Object getTaxAmount() {
        return taxAmount;
    }

    public Object getTaxPercent() {
        return taxPercent;
    }

    public void setOfferPrice(BigDecimal offerPrice) {
        this.offerPrice = offerPrice;
    }
}
