/*
 * Carries the target entity of a warehouse deletion (name, type, id, module) and an error code,
 * each settable. Every field except the module name can also be read back.
 */
package com.as.common.messages;

/**
 * A warehouse deletion message exchanged with the server.
 */
public class WarehouseDeletionMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String entityName;
    private int entityType;
    /**
     * An int, so it reads 0 until setErrorCode is called, and a zero here cannot be told apart
     * from never being set.
     */
    private int errorCode;
    private Object entityId;
    private String moduleName;

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public int getEntityType() {
        return entityType;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setEntityId(Object entityId) {
        this.entityId = entityId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public Object getEntityId() {
        return entityId;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
