package com.as.client.asui.common;

import java.util.Vector;

/**
 * Client-side list of the item-type-style (ITS) master entries.
 */
public class ItsRepository {

    private static final ItsRepository INSTANCE = new ItsRepository();
    private final Vector entries = new Vector();

    public static ItsRepository getInstance() {
        return INSTANCE;
    }

    /** A copy of all entries. */
    public Vector getAllItsEntries() {
        // Locks the vector during the copy, so callers get a snapshot they can change without
        // touching this list.
        synchronized (entries) {
            return new Vector(entries);
        }
    }
}
