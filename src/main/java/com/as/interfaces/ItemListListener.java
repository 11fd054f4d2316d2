package com.as.interfaces;

import com.as.common.messages.ItemMaster;

/**
 * Told when an item master is created or changed on the server; a purchase order also keeps the
 * alternate item picked for a line.
 */
public interface ItemListListener {
    void itemUpdateList(ItemMaster item);

    default void setAlternateItem(ItemMaster item) {
    }

    default void setAlternateKey(String key) {
    }

    /**
     * The default keeps no key and returns null; only implementers that store a key return one.
     */
    default String getAlternateKey() {
        return null;
    }
}
