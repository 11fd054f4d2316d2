package com.as.client.asui.common;

import java.util.Vector;

/**
 * Rows of the job, reason and doctor lists, with the "All" entry first where the list is a filter.
 */
public class ReasonsListSource {

    /**
     * Built once when the class loads. getInstance and the static filterRows both use this same
     * instance.
     */
    private static final ReasonsListSource INSTANCE = new ReasonsListSource();

    public static ReasonsListSource getInstance() {
        return INSTANCE;
    }

    /** A new list of the rows with "All" first when withAll is set (see AppSettings.filterRows). */
    public Vector filterEntries(ReasonsListSource source, Object rows, boolean withAll) {
        // Rows that are not a Vector are passed on as null.
        return AppSettings.getInstance().filterRows(rows instanceof Vector ? (Vector) rows : null, withAll);
    }

    /**
     * Static form of filterEntries for callers that do not hold the instance.
     */
    public static Vector filterRows(ReasonsListSource source, Vector rows, boolean withAll) {
        return INSTANCE.filterEntries(source, rows, withAll);
    }

    public Vector getDoctors(Vector doctors, boolean withAll) {
        return filterEntries(this, doctors, withAll);
    }

    /** Names of the items of the group (all for group 0). */
    public Vector getItemNames(long groupId, boolean withAll) {
        return AppSettings.getInstance().getItemList(groupId, withAll);
    }
}
