package com.as.client.asui.common;

import com.as.common.messages.ItemMaster;

/**
 * Looks up the name of the item group an item belongs to, for the sale line table.
 */
public class CurrentUserNameLookup {

    private CurrentUserNameLookup() {
    }

    /** Makes sure the item masters are loaded (they are served by AppContext). */
    public static void getInstance() {
        // This only makes sure the AppContext singleton exists; nothing is returned.
        AppContext.getInstance();
    }

    /** Name of the group of the item with the given id, "" when the item or group is not known. */
    public static String getGroupName(long itemId) {
        Object item = AppContext.getInstance().getItemsById().get(Long.valueOf(itemId));
        // This also covers an unknown id, because the map then returns null.
        if (!(item instanceof ItemMaster)) {
            return "";
        }
        // The group map is looked up with a Long key; a key of another boxed type would not match.
        Object group = AppContext.getInstance().getItemGroupMap().get(Long.valueOf(((ItemMaster) item).getGroupId()));
        // Any non-null value in the group map must be an ItemGroup, or the cast throws.
        return group == null ? "" : ((com.as.common.ItemGroup) group).getName();
    }
}
