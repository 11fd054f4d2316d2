/*
 * Links a parent part to a child part, each given by a code, a long item id and an int part id,
 * plus an old name. Every field has a setter, but only the two part ids can be read back; unset
 * ids stay 0 and unset strings stay null.
 */
package com.as.common.messages;

/**
 * An alternate part entry record exchanged with the server.
 */
public class AlternatePartEntry extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String childCode;
    private long childItemId;
    /**
     * Part ids are int while item ids are long, so a long value meant for a part id must be
     * narrowed by the caller before these setters accept it.
     */
    private int childPartId;
    private String oldName;
    private String parentCode;
    private long parentItemId;
    private int parentPartId;

    public void setChildCode(String childCode) {
        this.childCode = childCode;
    }

    public void setChildItemId(long childItemId) {
        this.childItemId = childItemId;
    }

    public void setChildPartId(int childPartId) {
        this.childPartId = childPartId;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setParentItemId(long parentItemId) {
        this.parentItemId = parentItemId;
    }

    public void setParentPartId(int parentPartId) {
        this.parentPartId = parentPartId;
    }

    public int getChildPartId() {
        return childPartId;
    }

    public int getParentPartId() {
        return parentPartId;
    }
}
