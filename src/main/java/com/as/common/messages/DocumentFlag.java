/*
 * Carries an id, an old name and a type id for reading, plus a flag message that callers can set,
 * on an AdjustmentEntry base.
 */
package com.as.common.messages;

/**
 * A document flag record exchanged with the server.
 */
public class DocumentFlag extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String id;
    private String oldName;
    /**
     * typeId is a long, so it reads 0 until filled; an unset type cannot be told apart from a type
     * numbered 0.
     */
    private long typeId;
    private String flagMessage;

    public String getId() {
        return id;
    }

    public String getOldName() {
        return oldName;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setFlagMessage(String flagMessage) {
        this.flagMessage = flagMessage;
    }
}
