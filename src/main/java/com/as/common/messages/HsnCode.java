/*
 * Holds one hsn code row as plain fields with accessors; nothing is derived or checked, so each
 * getter returns exactly what its setter, or deserialization, put there.
 */
package com.as.common.messages;

/**
 * A hsn code record exchanged with the server.
 */
public class HsnCode extends com.as.common.AdjustmentEntry {

    /**
     * Pins the Java serialization version; changing it makes instances written under the old value
     * fail to read back with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String code;
    private String description;
    /**
     * id and taxId are primitive longs, so an unset value reads as 0, not null.
     */
    private long id;
    private String name;
    private boolean duplicateRequest;
    private long taxId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public boolean isDuplicateRequest() {
        return duplicateRequest;
    }

    public void setTaxId(long taxId) {
        this.taxId = taxId;
    }
}
