/*
 * Asks for one item's labels: which barcode setting to use, how many copies, an old name, a rate
 * and nine show switches. Only the setting id and copy count can be read back; the name, rate and
 * switches have setters alone.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * A barcode item record exchanged with the server.
 */
public class BarcodeItem extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * barcodeSettingId is an int and reads 0 until set.
     */
    private int barcodeSettingId;
    /**
     * copies is a long with no bound check, so 0 or a negative count is stored as given.
     */
    private long copies;
    private String oldName;
    private BigDecimal rate;
    /**
     * The nine show switches all start false, and each setter changes only its own flag, so a
     * caller wanting barcode and price, say, calls setShowBarcode(true) and setShowPrice(true) and
     * leaves the rest alone.
     */
    private boolean showBarcode;
    private boolean showBatch;
    private boolean showCompanyName;
    private boolean showExpiry;
    private boolean showItemCode;
    private boolean showItemName;
    private boolean showMrp;
    private boolean showPrice;
    private boolean showTax;

    public int getBarcodeSettingId() {
        return barcodeSettingId;
    }

    public void setBarcodeSettingId(int barcodeSettingId) {
        this.barcodeSettingId = barcodeSettingId;
    }

    public long getCopies() {
        return copies;
    }

    public void setCopies(long copies) {
        this.copies = copies;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public void setShowBarcode(boolean showBarcode) {
        this.showBarcode = showBarcode;
    }

    public void setShowBatch(boolean showBatch) {
        this.showBatch = showBatch;
    }

    public void setShowCompanyName(boolean showCompanyName) {
        this.showCompanyName = showCompanyName;
    }

    public void setShowExpiry(boolean showExpiry) {
        this.showExpiry = showExpiry;
    }

    public void setShowItemCode(boolean showItemCode) {
        this.showItemCode = showItemCode;
    }

    public void setShowItemName(boolean showItemName) {
        this.showItemName = showItemName;
    }

    public void setShowMrp(boolean showMrp) {
        this.showMrp = showMrp;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    public void setShowTax(boolean showTax) {
        this.showTax = showTax;
    }
}
