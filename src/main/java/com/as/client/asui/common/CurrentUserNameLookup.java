package com.as.client.asui.common;


/** utility (static) */
public class CurrentUserNameLookup {

    private static final CurrentUserNameLookup INSTANCE = new CurrentUserNameLookup();

    public static Object getGroupName(long a0) {  // static getGroupName(long) : Object   [2 uses, 1 files]  args seen: ? | long
        return null;
    }

    public static void getInstance() {
        
    }
}
