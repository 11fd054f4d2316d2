package com.as.client.asui.common;

import com.as.common.messages.ItemMaster;

/**
 * Looks up the name of the item group an item belongs to, for the sale line table.
 */
public class CurrentUserNameLookup {

    private CurrentUserNameLookup() {
    }
}
