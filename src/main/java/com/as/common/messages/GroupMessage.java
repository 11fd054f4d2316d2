/*
 * Exposes a group's name, old name, parent id and group type through getters only, on an
 * AdjustmentEntry base.
 */
package com.as.common.messages;

/**
 * A group message exchanged with the server.
 */
public class GroupMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * groupType and parentId are typed Object, so callers cast them, and they read null until
     * filled.
     */
    private Object groupType;
    private String name;
    private String oldName;
    private Object parentId;

    public Object getGroupType() {
        return groupType;
    }

    public String getName() {
        return name;
    }

    public String getOldName() {
        return oldName;
    }

    public Object getParentId() {
        return parentId;
    }
}
