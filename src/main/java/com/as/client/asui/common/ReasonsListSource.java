package com.as.client.asui.common;

import java.util.Vector;

/**
 * Rows of the job, reason and doctor lists, with the "All" entry first where the list is a filter.
 */
public class ReasonsListSource {

    private static final ReasonsListSource INSTANCE = new ReasonsListSource();

    public static ReasonsListSource getInstance() {
        return INSTANCE;
    }
}
