package com.as.common.utils;

import com.as.common.messages.Account;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Account group helpers.
 */
public final class AccountUtils {

    private AccountUtils() {
    }

    /**
     * The names of the group's ancestors and the group itself, from the top group down, joined
     * with "/", e.g. "Assets/Current Assets/Sundry Debtors". The walk follows parent ids through
     * the hierarchy (group id to group record) and stops at a group it does not hold; an unknown
     * group gives "".
     */
    public static String getGroupPath(Object groupId, Map hierarchy) {
        // With 3 groups in the map, a cycle of parent ids yields at most 4 names before the loop
        // ends.
        List<String> names = new ArrayList<String>();
        Account group = GroupUtil.findGroup(groupId, hierarchy);
        // the size bound stops a walk round a cycle of parent ids
        while (group != null && names.size() <= hierarchy.size()) {
            // Inserting at index 0 puts each parent before its child, giving the top-down order.
            names.add(0, group.getName());
            group = GroupUtil.findGroup(group.getParentId(), hierarchy);
        }
        return String.join("/", names);
    }
}
