/*
 * Extends the order item record with colour, style, glass dimension, rate and tax fields, and
 * computes nothing: each accessor returns or stores one field as is. Colour, style and glass
 * dimensions have no setter here, extra colours and rate value no getter, while net rate and both
 * tax ids have a getter and a setter.
 */
package com.as.common;

/**
 * An item transaction record exchanged with the server.
 */
public class ItemTransaction extends OrderItem {

    private static final long serialVersionUID = 1L;

    private int colorId;
    private String glassDimensions;
    private int styleId;
    private Object extraColors;
    private Object netRate;
    private long rateValue;
    private Object taxId;
    private Object taxRateId;

    public int getColorId() {
        return colorId;
    }

    public String getGlassDimensions() {
        return glassDimensions;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setExtraColors(Object extraColors) {
        this.extraColors = extraColors;
    }

    public void setNetRate(Object netRate) {
        this.netRate = netRate;
    }

    /**
     * The rate value is a long, so it holds whole numbers only and a fractional rate cannot be
     * stored in this field.
     */
    public void setRateValue(long rateValue) {
        this.rateValue = rateValue;
    }

    public void setTaxId(Object taxId) {
        this.taxId = taxId;
    }

    public void setTaxRateId(Object taxRateId) {
        this.taxRateId = taxRateId;
    }

    public Object getNetRate() {
        return netRate;
    }

    public Object getTaxId() {
        return taxId;
    }

    public Object getTaxRateId() {
        return taxRateId;
    }
}
