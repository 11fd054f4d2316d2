package com.as.client.asui.common;


/** singleton service */
public class ItemQuantityRules {

    private static final ItemQuantityRules INSTANCE = new ItemQuantityRules();

    public static ItemQuantityRules getInstance() {
        return INSTANCE;
    }

    public boolean needsPrimaryQuantity(Object a0) {  // needsPrimaryQuantity(Object) : boolean   [8 uses, 1 files]  args seen: int | Object
        return false;
    }

    public boolean needsSecondaryQuantity(Object a0) {  // needsSecondaryQuantity(Object) : boolean   [8 uses, 1 files]  args seen: int | Object
        return false;
    }
}
