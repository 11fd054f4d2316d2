package com.as.common.messages;

import java.util.Vector;

/**
 * A package message exchanged with the server.
 */
public class PackageMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * This is a raw Vector, and getEntries returns the stored one.
     */
    private Vector entries;

    public Vector getEntries() {
        return entries;
    }
}
