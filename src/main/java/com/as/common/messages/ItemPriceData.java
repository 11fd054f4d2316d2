package com.as.common.messages;

import java.math.BigDecimal;

/**
 * An item price data record exchanged with the server.
 */
public class ItemPriceData extends ItemPrice {

    private static final long serialVersionUID = 1L;

    /**
     * These booleans have getters but no setters, so each reads false unless filled by other
     * means.
     */
    private boolean billRate;
    private boolean currencyName;
    private boolean itemName;
    private boolean locationName;
    private BigDecimal priceValue;
    private boolean taxesAndCharges;
    private boolean totalQuantity;
    private boolean vatRate;
    private long accountId;
    private long itemId;
    /**
     * A fresh record holds 0 here, which means every type; styleId likewise defaults to every
     * style.
     */
    private long typeId;
    private long styleId;
    /**
     * Reads 0 until set, which is neither the sale (1) nor the purchase (2) mode.
     */
    private int priceMode;
    /**
     * In percent: 10 means ten percent, not 0.10.
     */
    private BigDecimal discountRate;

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

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    /** The item type the price is for; 0 for every type. */
    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    /** The item style the price is for; 0 for every style. */
    public long getStyleId() {
        return styleId;
    }

    public void setStyleId(long styleId) {
        this.styleId = styleId;
    }

    /** 1 for a sale price, 2 for a purchase price. */
    public int getPriceMode() {
        return priceMode;
    }

    public void setPriceMode(int priceMode) {
        this.priceMode = priceMode;
    }

    public void setPriceValue(BigDecimal priceValue) {
        this.priceValue = priceValue;
    }

    /** The discount in percent the account gets on the item. */
    public BigDecimal getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(BigDecimal discountRate) {
        this.discountRate = discountRate;
    }
}
