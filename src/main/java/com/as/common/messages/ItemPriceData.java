package com.as.common.messages;

import java.math.BigDecimal;

/**
 * An item price data record exchanged with the server.
 */
public class ItemPriceData extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private boolean billRate;
    private boolean currencyName;
    private boolean itemName;
    private boolean locationName;
    private BigDecimal priceValue;
    private boolean taxesAndCharges;
    private boolean totalQuantity;
    private boolean vatRate;

    public boolean getBillRate() {
        return billRate;
    }

    public boolean getCurrencyName() {
        return currencyName;
    }

    public boolean getItemName() {
        return itemName;
    }

    public boolean getLocationName() {
        return locationName;
    }

    public BigDecimal getPriceValue() {
        return priceValue;
    }

    public boolean getTaxesAndCharges() {
        return taxesAndCharges;
    }

    public boolean getTotalQuantity() {
        return totalQuantity;
    }

    public boolean getVatRate() {
        return vatRate;
    }
}
