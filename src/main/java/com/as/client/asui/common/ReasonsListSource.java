package com.as.client.asui.common;

import java.util.Vector;

/** singleton service */
public class ReasonsListSource {

    private static final ReasonsListSource INSTANCE = new ReasonsListSource();

    public Vector filterEntries(ReasonsListSource a0, Object a1, boolean a2) {  // filterEntries(ReasonsListSource, Object, boolean) : Vector   [35 uses, 7 files]  args seen: ReasonsListSource,?,boolean | ReasonsListSource,Object,boolean | ReasonsListSource,Vector,boolean
        return new Vector();
    }

    public static Vector filterRows(ReasonsListSource a0, Vector a1, boolean a2) {  // static filterRows(ReasonsListSource, Vector, boolean) : Vector   [6 uses, 1 files]
        return new Vector();
    }

    public Vector getDoctors(Vector a0, boolean a1) {  // getDoctors(Vector, boolean) : Vector   [6 uses, 1 files]
        return new Vector();
    }

    public static ReasonsListSource getInstance() {
        return INSTANCE;
    }

    public Object getItemNames(long a0, boolean a1) {  // getItemNames(long, boolean) : Object   [2 uses, 1 files]
        return null;
    }
}
