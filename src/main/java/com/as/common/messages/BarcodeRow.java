/*
 * Represents one row of a barcode set, tying a barcode to its config, set, item, style, type and
 * quantity, with a set name, a set description and a row count. Most values are typed Object, so
 * the caller chooses the boxed type and must cast on reading; barcodeConfigId is the one long id
 * and reads 0 when unset. Rows and set description have setters only.
 */
package com.as.common.messages;

/**
 * A barcode row record exchanged with the server.
 */
public class BarcodeRow extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object barcode;
    private long barcodeConfigId;
    /**
     * Object ids compared through equals must use one boxed type on both sides, since Long 5 and
     * Integer 5 are unequal; keep the type used for barcodeSetId, id, itemId, styleId and typeId
     * consistent.
     */
    private Object barcodeSetId;
    private Object id;
    private Object itemId;
    /**
     * quantity is an Object too, so no arithmetic is possible on it without a cast.
     */
    private Object quantity;
    private Object setName;
    private Object styleId;
    private Object typeId;
    /**
     * rows is set-only here and starts at 0.
     */
    private int rows;
    private Object setDescription;

    public Object getBarcode() {
        return barcode;
    }

    public void setBarcode(Object barcode) {
        this.barcode = barcode;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setItemId(Object itemId) {
        this.itemId = itemId;
    }

    public void setTypeId(Object typeId) {
        this.typeId = typeId;
    }

    public void setStyleId(Object styleId) {
        this.styleId = styleId;
    }

    public void setQuantity(Object quantity) {
        this.quantity = quantity;
    }

    public long getBarcodeConfigId() {
        return barcodeConfigId;
    }

    public void setBarcodeConfigId(long barcodeConfigId) {
        this.barcodeConfigId = barcodeConfigId;
    }

    public Object getBarcodeSetId() {
        return barcodeSetId;
    }

    public void setBarcodeSetId(Object barcodeSetId) {
        this.barcodeSetId = barcodeSetId;
    }

    public Object getId() {
        return id;
    }

    public Object getItemId() {
        return itemId;
    }

    public Object getQuantity() {
        return quantity;
    }

    public Object getSetName() {
        return setName;
    }

    public void setSetName(Object setName) {
        this.setName = setName;
    }

    public Object getStyleId() {
        return styleId;
    }

    public Object getTypeId() {
        return typeId;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setSetDescription(Object setDescription) {
        this.setDescription = setDescription;
    }
}
