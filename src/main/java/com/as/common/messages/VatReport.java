package com.as.common.messages;

import java.util.Vector;

/**
 * A vat report record exchanged with the server.
 */
public class VatReport extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Vector groups;

    /**
     * No setter exists, so a new instance returns null.
     */
    public Vector getGroups() {
        return groups;
    }
}
