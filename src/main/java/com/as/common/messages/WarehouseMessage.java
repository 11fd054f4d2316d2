/*
 * Carries a warehouse's id and name, both settable, plus an old name that this class only reads
 * back.
 */
package com.as.common.messages;

/**
 * A warehouse message exchanged with the server.
 */
public class WarehouseMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String name;
    /**
     * Has no setter here, so setName never updates it and the two names stay independent.
     */
    private String oldName;
    private Object warehouseId;

    public String getName() {
        return name;
    }

    public String getOldName() {
        return oldName;
    }

    public Object getWarehouseId() {
        return warehouseId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWarehouseId(Object warehouseId) {
        this.warehouseId = warehouseId;
    }
}
