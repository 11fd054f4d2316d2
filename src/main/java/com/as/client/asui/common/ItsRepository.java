package com.as.client.asui.common;

import java.util.Vector;

/** class (state holder/registry) */
public class ItsRepository {

    private static final ItsRepository INSTANCE = new ItsRepository();

    public Vector getAllItsEntries() {  // getAllItsEntries() : Vector   [2 uses, 1 files]
        return new Vector();
    }

    public static ItsRepository getInstance() {
        return INSTANCE;
    }
}
