/*
 * Callbacks through which a warehouse window hears how its requests ended. Shelf events carry a
 * PeriodInfo, the others a message object. Only shelf creation, group creation and warehouse
 * deletion also have a failure callback.
 */
package com.as.interfaces;

import com.as.common.messages.PeriodInfo;
import com.as.common.messages.ShelfDeletedMessage;
import com.as.common.messages.WarehouseDeletedMessage;
import com.as.common.messages.WarehouseDeletionMessage;
import com.as.common.messages.WarehouseMessage;

/**
 * Told the outcome of creating, changing and deleting warehouses, warehouse groups and shelves.
 */
public interface WarehouseListener {
    void CreateShelfSucessfully(PeriodInfo shelf);
    void CreateShelfFailed(PeriodInfo shelf);
    void UpdateShelfSucessfully(PeriodInfo shelf);
    void DeletedShelfSucessfully(ShelfDeletedMessage message);
    void createWHGroupSucessfull(WarehouseMessage message);
    void createWHGroupFailed(WarehouseMessage message);
    void WarehouseModifySucessfully(WarehouseMessage message);
    void WarehouseDeletedSucessfully(WarehouseDeletedMessage message);
    /**
     * Paired with WHDeletionFailed, and takes a WarehouseDeletionMessage, unlike
     * WarehouseDeletedSucessfully, which takes a WarehouseDeletedMessage.
     */
    void WHDeletionSuccess(WarehouseDeletionMessage message);
    void WHDeletionFailed(WarehouseDeletionMessage message);
}
