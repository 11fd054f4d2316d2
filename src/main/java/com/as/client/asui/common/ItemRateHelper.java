package com.as.client.asui.common;

import com.as.common.messages.RateInfo;
import java.math.BigDecimal;

/** utility (static) */
public class ItemRateHelper {

    private static final ItemRateHelper INSTANCE = new ItemRateHelper();

    public Object calculateRate(RateInfo a0, BigDecimal a1) {  // calculateRate(RateInfo, BigDecimal) : ?   [2 uses, 1 files]  result then .toString
        return null;
    }

    public static RateInfo findRateInfo(Object a0, Object a1, Object a2) {  // static findRateInfo(Object, Object, Object) : RateInfo   [2 uses, 1 files]  args seen: ?,?,? | Object,Object,Object
        return null;
    }

    public static ItemRateHelper getInstance() {
        return INSTANCE;
    }

    public static boolean isStyleInactive(Object a0) {  // static isStyleInactive(Object) : boolean   [2 uses, 1 files]  args seen: ? | Object
        return false;
    }

    public static boolean isTypeInactive(Object a0) {  // static isTypeInactive(Object) : boolean   [2 uses, 1 files]  args seen: ? | Object
        return false;
    }
}
