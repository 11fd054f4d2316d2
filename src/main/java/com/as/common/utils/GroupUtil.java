package com.as.common.utils;

import com.as.common.messages.Account;

import java.util.Map;

/**
 * Looks groups up in the group tree, a map from group id to the group's account record.
 */
public final class GroupUtil {

    private GroupUtil() {
    }

    /** The group with the id, or null when the tree does not hold it. */
    public static Account findGroup(Object groupId, Map tree) {
        // Converting first lets Integer, Long and text ids all find the same Long key in the tree.
        Long key = toId(groupId);
        if (key == null || tree == null) {
            return null;
        }
        Object group = tree.get(key);
        // A value under the key that is not an Account counts as not found instead of failing the
        // cast.
        return group instanceof Account ? (Account) group : null;
    }

    /** The name of the group with the id, or "" when the tree does not hold it. */
    public static String getGroupName(Object groupId, Map tree) {
        Account group = findGroup(groupId, tree);
        return group == null || group.getName() == null ? "" : group.getName();
    }

    /** The id as a Long key: numbers as they are, text parsed; null when it is neither. */
    static Long toId(Object id) {
        if (id instanceof Number) {
            // Fractional numbers are truncated, e.g. 12.9 gives key 12.
            return ((Number) id).longValue();
        }
        if (id != null) {
            try {
                // Text such as " 42 " parses to 42; text that is not a number gives null.
                return Long.valueOf(id.toString().trim());
            } catch (NumberFormatException ex) {
                return null;
            }
        }
        return null;
    }
}
