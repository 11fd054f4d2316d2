package com.as.common.utils;

import com.as.common.messages.BarcodeData;
import com.as.common.messages.PackageMessage;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * What a scanned barcode stands for, as the barcode parser reads it: the barcode setting it was
 * printed with, the item, type and style, quantity and rate, the purchase it came from, and for a
 * pack barcode the pack's entries.
 */
public class BarcodeInfo implements Serializable {

    /**
     * Serializing a BarcodeInfo also serializes setting and pack, so their classes must be
     * Serializable too.
     */
    private static final long serialVersionUID = 1L;

    private BarcodeData setting;
    /**
     * Null unless the barcode is a pack barcode.
     */
    private PackageMessage pack;
    /**
     * The long ids default to 0, so a reading that never set one reports 0.
     */
    private long itemId;
    private long typeId;
    private long styleId;
    private long purchaseId;
    /**
     * quantity and rate stay null until set; they do not default to zero.
     */
    private BigDecimal quantity;
    private BigDecimal rate;
    private String source;

    public BarcodeData getSetting() {
        return setting;
    }

    public void setSetting(BarcodeData setting) {
        this.setting = setting;
    }

    public PackageMessage getPack() {
        return pack;
    }

    public void setPack(PackageMessage pack) {
        this.pack = pack;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public long getStyleId() {
        return styleId;
    }

    public void setStyleId(long styleId) {
        this.styleId = styleId;
    }

    public long getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(long purchaseId) {
        this.purchaseId = purchaseId;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    /** The barcode kind the purchase barcode was printed as ("P" is assumed when null). */
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
