/*
 * Carries one request or reply for a module. The module name, command, type and action pick what
 * is asked. The other fields hold its inputs or results, such as rows, items, entries, records,
 * selection, payload, quantities and ids. Most members are plain bean properties that store or
 * return what they are given. Two accessors do more: getData wraps a single value in a one-element
 * Vector, and the long overload of setQuantity turns a whole count into a BigDecimal.
 */
package com.as.common.messages;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * A module message exchanged with the server.
 */
public class ModuleMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String moduleName;
    private String command;
    private String type;
    private String action;
    private Object date;
    private String code;
    /** A Vector of rows for most commands; a single value (a name, ...) for some. */
    private Object data;
    private int rows;
    private Vector items;
    private long referenceId;
    /**
     * Set either directly or from a whole count through the long setter.
     */
    private BigDecimal quantity;
    private long saleId;
    private Vector selection;
    private String barcodeKind;
    private Vector entries;
    private String msg_key;
    private Object reportType;
    private long styleId;
    private long typeId;
    private Object barcodeFormat;
    private long groupId;
    private Vector invoices;
    /**
     * False unless setManual(true) is called.
     */
    private boolean manual;
    private String messageType;
    private String oldName;
    private Vector payload;
    /**
     * A boxed Long, unlike the other ids, so it can stay null when no purchase is given; the long
     * ids read 0 when unset.
     */
    private Long purchaseId;
    private Vector records;
    private String requestType;
    private String screen;
    private long ticketId;
    private Object uid;
    private Object userCode;
    private Object userId;

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setDate(Object date) {
        this.date = date;
    }

    public Object getDate() {
        return date;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns null when no data was set, and returns the stored Vector itself when data is one, so
     * changes to the result change the message. Any other value is wrapped in a new one-element
     * Vector on each call. For example, setData("North") makes getData() return [North], and a
     * second call gives a different Vector holding the same element.
     */
    public Vector getData() {
        if (data == null || data instanceof Vector) {
            return (Vector) data;
        }
        // Changes made to this new Vector do not reach the stored value.
        Vector single = new Vector();
        single.add(data);
        return single;
    }

    /**
     * Stores any object as given; only getData checks whether it is a Vector.
     */
    public void setData(Object data) {
        this.data = data;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public Vector getItems() {
        return items;
    }

    public void setItems(Vector items) {
        this.items = items;
    }

    public long getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(long referenceId) {
        this.referenceId = referenceId;
    }

    /**
     * Stored as given, so null clears the quantity and the BigDecimal keeps its scale.
     */
    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    /** A whole quantity (the barcode detail request sends the entered count this way). */
    public void setQuantity(long quantity) {
        // BigDecimal.valueOf gives an exact value of scale 0, so 5 is stored as 5, and getQuantity
        // then returns that BigDecimal.
        this.quantity = BigDecimal.valueOf(quantity);
    }

    public long getSaleId() {
        return saleId;
    }

    public void setSaleId(long saleId) {
        this.saleId = saleId;
    }

    public void setSelection(Vector selection) {
        this.selection = selection;
    }

    public String getBarcodeKind() {
        return barcodeKind;
    }

    public void setBarcodeKind(String barcodeKind) {
        this.barcodeKind = barcodeKind;
    }

    public Vector getEntries() {
        return entries;
    }

    public void setEntries(Vector entries) {
        this.entries = entries;
    }

    public String getMsg_key() {
        return msg_key;
    }

    public void setMsg_key(String msg_key) {
        this.msg_key = msg_key;
    }

    public Object getReportType() {
        return reportType;
    }

    public long getStyleId() {
        return styleId;
    }

    public void setStyleId(long styleId) {
        this.styleId = styleId;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public void setBarcodeFormat(Object barcodeFormat) {
        this.barcodeFormat = barcodeFormat;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setInvoices(Vector invoices) {
        this.invoices = invoices;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public String getOldName() {
        return oldName;
    }

    public void setPayload(Vector payload) {
        this.payload = payload;
    }

    public Vector getPayload() {
        return payload;
    }

    /**
     * Accepts null, which leaves the purchase id empty.
     */
    public void setPurchaseId(Long purchaseId) {
        this.purchaseId = purchaseId;
    }

    public void setRecords(Vector records) {
        this.records = records;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getScreen() {
        return screen;
    }

    public void setTicketId(long ticketId) {
        this.ticketId = ticketId;
    }

    public void setUid(Object uid) {
        this.uid = uid;
    }

    public void setUserCode(Object userCode) {
        this.userCode = userCode;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public Object getUserId() {
        return userId;
    }

    public String getCommand() {
        return command;
    }

    public String getType() {
        return type;
    }

    public Vector getRecords() {
        return records;
    }

    public Vector getSelection() {
        return selection;
    }

    public String getRequestType() {
        return requestType;
    }

    public Object getUid() {
        return uid;
    }

    public String getMessageType() {
        return messageType;
    }

    /**
     * Returns the value from whichever setQuantity overload ran last, or null if neither ran.
     */
    public BigDecimal getQuantity() {
        return quantity;
    }
}
