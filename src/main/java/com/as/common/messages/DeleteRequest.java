/*
 * Names the entity to delete by numeric id and type, plus a name and group path.
 */
package com.as.common.messages;

/**
 * A delete request sent to the server.
 */
public class DeleteRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Both primitives default to 0, so an unset id or type is sent as 0.
     */
    private long entityId;
    private long entityType;
    /**
     * Object-typed, and setGroupPath stores the value without conversion.
     */
    private Object groupPath;
    private String name;

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public void setEntityType(long entityType) {
        this.entityType = entityType;
    }

    public void setGroupPath(Object groupPath) {
        this.groupPath = groupPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getEntityId() {
        return entityId;
    }

    public long getEntityType() {
        return entityType;
    }

    public String getName() {
        return name;
    }
}
