package com.as.interfaces;

import com.as.common.messages.ItemMaster;

/**
 * Told when an item master is changed on the server.
 */
public interface ItemEventListener {
    /**
     * The item passed is the master as changed on the server.
     */
    void clientitemupdatedreceived(ItemMaster item);
}
