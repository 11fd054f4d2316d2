package com.as.client.asui.common;

import java.util.Hashtable;

/**
 * Focus order of the mobile sale form, given as components keyed by field name.
 */
public class FocusPolicy extends FocusOrderPolicy {

    public FocusPolicy(Hashtable componentsByKey) {
        super(componentsByKey);
    }

    public void init() {
        // Rebuilds from the same map, so components put into it after construction are picked up.
        initialize();
    }
}
