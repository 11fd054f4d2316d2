/*
 * Carries a name, a replacement id, a row count and a type code toward the server; it has setters
 * only, so nothing in this class reads these values back.
 */
package com.as.common.messages;

/**
 * An import substitution record exchanged with the server.
 */
public class ImportSubstitution extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String name;
    private long replaceId;
    private int rows;
    private String typeCode;

    public void setName(String name) {
        this.name = name;
    }

    public void setReplaceId(long replaceId) {
        this.replaceId = replaceId;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
