/*
 * Builds a request asking the server to track an item. The caller fills in the item, a date range,
 * stock and unit details, identifying numbers and messages through setters, and the receiving side
 * reads back the item id and the two dates. Each setter just stores its argument, so a field left
 * unset keeps its Java default: null for the Object and String fields, and 0 for the long ids.
 */
package com.as.common.messages;

/**
 * An item tracking request sent to the server.
 */
public class ItemTrackingRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object currentStock;
    private long diId;
    private long diNo;
    /**
     * Reads 0 when never set, as every long field here does.
     */
    private long duplicateRequestId;
    private String failMessage;
    private String flagMessage;
    /**
     * fromDate and toDate are plain Objects, so the sender decides both the date type and the
     * order of the range, and the reader must cast to match.
     */
    private Object fromDate;
    private Object itemCode;
    private long itemId;
    private Object itemName;
    private String msg_key;
    private String oldName;
    private Object toDate;
    private Object unit;
    private String userName;

    public void setCurrentStock(Object currentStock) {
        this.currentStock = currentStock;
    }

    public void setDiId(long diId) {
        this.diId = diId;
    }

    public void setDiNo(long diNo) {
        this.diNo = diNo;
    }

    public void setDuplicateRequestId(long duplicateRequestId) {
        this.duplicateRequestId = duplicateRequestId;
    }

    public void setFailMessage(String failMessage) {
        this.failMessage = failMessage;
    }

    public void setFlagMessage(String flagMessage) {
        this.flagMessage = flagMessage;
    }

    public void setFromDate(Object fromDate) {
        this.fromDate = fromDate;
    }

    public Object getFromDate() {
        return fromDate;
    }

    public void setItemCode(Object itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemName(Object itemName) {
        this.itemName = itemName;
    }

    public void setMsg_key(String msg_key) {
        this.msg_key = msg_key;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public void setToDate(Object toDate) {
        this.toDate = toDate;
    }

    public Object getToDate() {
        return toDate;
    }

    public void setUnit(Object unit) {
        this.unit = unit;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
