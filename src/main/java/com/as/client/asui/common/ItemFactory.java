package com.as.client.asui.common;

import com.as.common.Charge;
import com.as.common.LineItem;
import com.as.common.ReturnItem;

/** utility (static) */
public class ItemFactory {

    public static ReturnItem create(Object a0, Object a1, Object a2) {  // static create(Object, Object, Object) : ReturnItem   [2 uses, 1 files]  args seen: ?,?,? | Object,Object,Object
        return null;
    }

    public static Charge createCharge(LineItem a0) {  // static createCharge(LineItem) : Charge   [4 uses, 1 files]
        return null;
    }

    public static Object toClinicDepartmentIds(String a0) {  // static toClinicDepartmentIds(String) : Object   [2 uses, 1 files]
        return null;
    }

    public static String toDepartmentIds(String a0) {  // static toDepartmentIds(String) : String   [4 uses, 1 files]
        return "";
    }

    public static Object toGroupIds(String a0) {  // static toGroupIds(String) : Object   [2 uses, 1 files]
        return null;
    }

    public static LineItem toLineItem(Charge a0, String a1, boolean a2) {  // static toLineItem(Charge, String, boolean) : LineItem   [2 uses, 1 files]
        return null;
    }

    public static String toNames(Object a0, String a1) {  // static toNames(Object, String) : String   [6 uses, 1 files]  args seen: ?,String | Object,String
        return "";
    }

    public static Object toShelfIds(String a0) {  // static toShelfIds(String) : Object   [2 uses, 1 files]
        return null;
    }
}
