package com.as.client.asui.common;

import com.as.common.ItemTransaction;

/** utility (static) */
public class FactoryHelper {

    public static ItemTransaction createTransaction(int a0, Object a1, Object a2, boolean a3) {  // static createTransaction(int, Object, Object, boolean) : ItemTransaction   [2 uses, 1 files]  args seen: ?,?,?,boolean | int,Object,Object,boolean
        return null;
    }
}
