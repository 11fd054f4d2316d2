package com.as.common.messages;

/**
 * A alternate part entry record exchanged with the server.
 */
public class AlternatePartEntry extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String childCode;
    private long childItemId;
    private CharSequence childPartId;
    private String oldName;
    private String parentCode;
    private long parentItemId;
    private CharSequence parentPartId;

    public void setChildCode(String childCode) {
        this.childCode = childCode;
    }

    public void setChildItemId(long childItemId) {
        this.childItemId = childItemId;
    }

    public void setChildPartId(CharSequence childPartId) {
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

    public void setParentPartId(CharSequence parentPartId) {
        this.parentPartId = parentPartId;
    }
}
