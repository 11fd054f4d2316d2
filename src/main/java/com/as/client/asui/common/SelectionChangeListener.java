package com.as.client.asui.common;

import com.as.common.messages.ItemMaster;

import java.util.Vector;

/**
 * Finds the alternates offered for an item: the items of the master snapshot in the same
 * alternate group.
 */
public final class SelectionChangeListener {

    private static SelectionChangeListener instance;

    private SelectionChangeListener() {
    }

    /**
     * Built on the first call and returned unchanged on every later call.
     */
    public static SelectionChangeListener getInstance() {
        if (instance == null) {
            instance = new SelectionChangeListener();
        }
        return instance;
    }

    /** The items of the group, the asking item among them; empty for no group (null or 0). */
    public Vector getAlternates(Long groupId) {
        Vector alternates = new Vector();
        if (groupId == null || groupId == 0L) {
            return alternates;
        }
        // Reads the live item map on each call, so results follow the current snapshot; entries
        // that are not ItemMaster are skipped.
        for (Object item : AppContext.current().getItemMasters().values()) {
            // Long.equals compares values, so equal ids match across different Long objects; an
            // item with a null group never matches.
            if (item instanceof ItemMaster && groupId.equals(((ItemMaster) item).getGroupId())) {
                alternates.add(item);
            }
        }
        return alternates;
    }
}
