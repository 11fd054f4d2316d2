/*
 * Carries one item allocation's barcode, price and cost values for Java serialization through
 * getters and setters that store values unchanged. colorId, itemId, rate and styleId have no
 * setter, so here they hold deserialized values or their defaults; costPrice can be set but not
 * read back.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An item allocation record exchanged with the server.
 */
public class ItemAllocation implements Serializable {

    private static final long serialVersionUID = 1L;

    private int barcodeId;
    private int colorId;
    private String itemId;
    private BigDecimal price;
    /**
     * Typed Object, so it must hold a serializable value for the allocation to serialize.
     */
    private Object rate;
    private int styleId;
    private String barcode;
    private BigDecimal costPrice;

    public int getBarcodeId() {
        return barcodeId;
    }

    public void setBarcodeId(int barcodeId) {
        this.barcodeId = barcodeId;
    }

    public int getColorId() {
        return colorId;
    }

    public String getItemId() {
        return itemId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Object getRate() {
        return rate;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }
}
