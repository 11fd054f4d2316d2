/*
 * An entry holding names, codes, flags and free text, several of whose accessors share fields.
 * setName and setAccountName both write name, which getField returns as is and getName returns
 * only when type is null; setColor and setColorCode both write colorCode; particulars, which has
 * only a setter, is the fallback for both getName and getKey. So the last setter called on a
 * shared field wins, and setting type changes what getName reports.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * A book entry record exchanged with the server.
 */
public class BookEntry extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * name is written by setName and setAccountName alike, so whichever runs last wins; getField
     * reads it directly while getName may override it with type.
     */
    private String name;
    private long id;
    private Object amount;
    private Object detail;
    private String action;
    /**
     * colorCode is read and written by two accessor pairs, getColorCode/setColorCode and
     * getColor/setColor.
     */
    private String colorCode;
    private Object config;
    private String description;
    private String flagName;
    private boolean createNew;
    private String moduleName;
    private String msg_key;
    /**
     * particulars has no getter of its own; it surfaces only through getName and getKey when the
     * fields ahead of it are null.
     */
    private String particulars;
    private String remarks;
    /**
     * CName, clientId, detail, failMessage, fieldName, fy_from_date, styleName, typeName and uid
     * have getters but no setters here, so each reads null on a new instance.
     */
    private Object CName;
    private Object clientId;
    private String entryType;
    private String failMessage;
    private String fieldName;
    private Object fy_from_date;
    private String key;
    private String missingName;
    private String oldName;
    private String replace;
    private String replaceValue;
    private Object styleName;
    /**
     * type takes priority in getName, so setting it hides name from getName though not from
     * getField.
     */
    private String type;
    private Object typeName;
    private Object uid;
    private Object customerCode;
    private String image;
    /**
     * modifyRequest and createNew both start false.
     */
    private boolean modifyRequest;
    private Object mrCode;
    private String otp;
    private String requestType;

    /**
     * The name; an entry read from a sheet (type master, narration) has it as its particulars, a
     * row of the missing-data dialog its kind.
     */
    public String getName() {
        // Only null falls through, not empty text: with type "Ledger" and name "Cash", getName
        // gives "Ledger" while getField gives "Cash"; with type "" the result is "" even if name
        // is set; with type and name null and particulars "Rent", it gives "Rent"; all three null
        // gives null.
        return type != null ? type : name != null ? name : particulars;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Object getAmount() {
        return amount;
    }

    public void setAmount(Object amount) {
        this.amount = amount;
    }

    public Object getDetail() {
        return detail;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public Object getConfig() {
        return config;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFlagName() {
        return flagName;
    }

    public void setFlagName(String flagName) {
        this.flagName = flagName;
    }

    public boolean isCreateNew() {
        return createNew;
    }

    public void setCreateNew(boolean createNew) {
        this.createNew = createNew;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setMsg_key(String msg_key) {
        this.msg_key = msg_key;
    }

    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Object getCName() {
        return CName;
    }

    public Object getClientId() {
        return clientId;
    }

    /** The colour: the colour code under another name. */
    public String getColor() {
        return colorCode;
    }

    public void setColor(String color) {
        // Writes colorCode, the same field setColorCode writes, so getColor and getColorCode
        // always agree.
        this.colorCode = color;
    }

    public String getEntryType() {
        return entryType;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    public String getFailMessage() {
        return failMessage;
    }

    /** The field: the value a row of the missing-data dialog names, held as the name. */
    public String getField() {
        // Unlike getName, this ignores type and particulars, so it can return null while getName
        // returns text.
        return name;
    }

    public String getFieldName() {
        return fieldName;
    }

    public Object getFy_from_date() {
        return fy_from_date;
    }

    /** The key; a narration read from a sheet is known by its particulars. */
    public String getKey() {
        // Only null falls back: key "" returns "" even when particulars is set, while key null
        // with particulars "Opening" returns "Opening".
        return key != null ? key : particulars;
    }

    public String getMissingName() {
        return missingName;
    }

    public void setMissingName(String missingName) {
        this.missingName = missingName;
    }

    public String getOldName() {
        return oldName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public String getReplace() {
        return replace;
    }

    public void setReplace(String replace) {
        this.replace = replace;
    }

    public String getReplaceValue() {
        return replaceValue;
    }

    public void setReplaceValue(String replaceValue) {
        this.replaceValue = replaceValue;
    }

    public Object getStyleName() {
        return styleName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getTypeName() {
        return typeName;
    }

    public Object getUid() {
        return uid;
    }

    /** The account name: a record created by its account name is known by it. */
    public void setAccountName(String accountName) {
        // Overwrites whatever setName stored, and a later setName overwrites this; there is no
        // separate account name field.
        this.name = accountName;
    }

    public void setCustomerCode(Object customerCode) {
        this.customerCode = customerCode;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setModifyRequest(boolean modifyRequest) {
        this.modifyRequest = modifyRequest;
    }

    public void setMrCode(Object mrCode) {
        this.mrCode = mrCode;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getMsg_key() {
        return msg_key;
    }

    public void setConfig(Object config) {
        this.config = config;
    }

    /**
     * getRequestType returns null until setRequestType is called.
     */
    public String getRequestType() {
        return requestType;
    }

    public boolean isModifyRequest() {
        return modifyRequest;
    }
}
