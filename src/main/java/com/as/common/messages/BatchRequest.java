/*
 * A catch-all batch message: many set-only fields let each sender fill just what its request
 * needs, and three derived getters read it back without knowing which fields that sender used.
 * getKind takes the first non-empty text among seven naming fields, getRows the first non-null of
 * five vectors, and getMasterCode the first non-zero of three numeric codes. The order inside each
 * getter decides which field wins when a sender fills several, so reordering a list changes
 * results for such requests.
 */
package com.as.common.messages;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * A batch request sent to the server.
 */
public class BatchRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String moduleName;
    private Vector items;
    /**
     * Both setRequestType overloads write this one field, so the later call wins; getKind checks
     * it before every other naming field.
     */
    private String requestType;
    private String action;
    private String command;
    private Vector records;
    private Vector data;
    /**
     * modifyRequest and duplicateRequest start false and are set-only here.
     */
    private boolean modifyRequest;
    private boolean duplicateRequest;
    private Vector entries;
    private long formId;
    private Object fy_from_date;
    /**
     * mode, messageCode and recordType feed getMasterCode, where a field left at 0 counts as
     * absent.
     */
    private long mode;
    private String msg_key;
    private String operation;
    private long groupId;
    private long ledgerId;
    private BigDecimal amount;
    private String comment;
    private String groupName;
    private Object ho_id;
    private Vector invoices;
    private Object itemId;
    private long messageCode;
    private int nextBatch;
    private Object oldName;
    private String processType;
    private long recordType;
    private long requestCode;
    private String requestName;
    private Object subItemId;
    private long tranCode;
    private long transactionType;
    private String type;
    /**
     * formName has only a getter, so on a new instance getFormName returns null.
     */
    private String formName;

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public Vector getItems() {
        return items;
    }

    public void setItems(Vector items) {
        this.items = items;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /** Sets a numeric request type, held as its digits. */
    public void setRequestType(long requestType) {
        // String.valueOf writes decimal digits with a leading minus for negatives: 1016 becomes
        // "1016" and -5 becomes "-5"; 0 becomes "0", which getKind treats as set because it is not
        // empty.
        this.requestType = String.valueOf(requestType);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setRecords(Vector records) {
        this.records = records;
    }

    public void setData(Vector data) {
        this.data = data;
    }

    public void setModifyRequest(boolean modifyRequest) {
        this.modifyRequest = modifyRequest;
    }

    public void setDuplicateRequest(boolean duplicateRequest) {
        this.duplicateRequest = duplicateRequest;
    }

    public void setEntries(Vector entries) {
        this.entries = entries;
    }

    public void setFormId(long formId) {
        this.formId = formId;
    }

    public void setFy_from_date(Object fy_from_date) {
        this.fy_from_date = fy_from_date;
    }

    public void setMode(long mode) {
        this.mode = mode;
    }

    public void setMsg_key(String msg_key) {
        this.msg_key = msg_key;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHo_id(Object ho_id) {
        this.ho_id = ho_id;
    }

    public void setInvoices(Vector invoices) {
        this.invoices = invoices;
    }

    public void setItemId(Object itemId) {
        this.itemId = itemId;
    }

    public void setMessageCode(long messageCode) {
        this.messageCode = messageCode;
    }

    public void setNextBatch(int nextBatch) {
        this.nextBatch = nextBatch;
    }

    public void setOldName(Object oldName) {
        this.oldName = oldName;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public void setRecordType(long recordType) {
        this.recordType = recordType;
    }

    public void setRequestCode(long requestCode) {
        this.requestCode = requestCode;
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }

    public void setSubItemId(Object subItemId) {
        this.subItemId = subItemId;
    }

    public void setTranCode(long tranCode) {
        this.tranCode = tranCode;
    }

    public void setTransactionType(long transactionType) {
        this.transactionType = transactionType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFormName() {
        return formName;
    }

    /**
     * Returns command as stored, not the choice getKind makes; if requestType is also set, getKind
     * returns requestType instead.
     */
    public String getCommand() {
        return command;
    }

    /**
     * Returns data as stored, possibly null, unlike getRows which never returns null.
     */
    public Vector getData() {
        return data;
    }

    /** What the batch asks for: its request type, action, operation, command, name, process type or type, the first one set. */
    public String getKind() {
        // Order matters: with requestType "" and action "save", the empty type is skipped and
        // "save" comes back; with requestType "list" as well, "list" wins over "save".
        for (String kind : new String[] {requestType, action, operation, command, requestName, processType, type}) {
            if (kind != null && !kind.isEmpty()) {
                return kind;
            }
        }
        // When none of the seven is non-null and non-empty, the caller gets "" rather than null.
        return "";
    }

    /** The records the batch carries, wherever the sender put them. */
    public Vector getRows() {
        // Only null is skipped, not emptiness: if items is null and entries is an empty Vector,
        // that empty entries vector is returned even when data holds rows.
        for (Vector rows : new Vector[] {items, entries, records, data, invoices}) {
            if (rows != null) {
                // The stored vector itself is returned, so changes made through it alter this
                // request.
                return rows;
            }
        }
        // This fallback vector is new and detached; adding to it leaves the request unchanged.
        return new Vector();
    }

    /** The master code (1016 types, 1017 styles) the batch carries as its message code, mode or record type. */
    public long getMasterCode() {
        // With messageCode 0, mode 1017 and recordType 1016 the result is 1017; only when all
        // three are 0 is the result 0, and a negative value counts as set.
        return messageCode != 0 ? messageCode : mode != 0 ? mode : recordType;
    }
}
