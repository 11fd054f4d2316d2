/*
 * Names a replacement: the setters record the missing name, the id that replaces it and a type
 * code, each stored unchanged.
 */
package com.as.common.messages;

/**
 * A substitute entry record exchanged with the server.
 */
public class SubstituteEntry extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object missingName;
    /**
     * A primitive long, so an unset replaceId reads as 0.
     */
    private long replaceId;
    private String typeCode;

    public void setMissingName(Object missingName) {
        this.missingName = missingName;
    }

    public void setReplaceId(long replaceId) {
        this.replaceId = replaceId;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
