package com.as.client.asui.common;

import com.as.common.messages.ItemMaster;
import javax.swing.JTextField;

/** utility (static) */
public class ItemFieldHelper {

    private static final ItemFieldHelper INSTANCE = new ItemFieldHelper();

    public Object buildDescription(long a0, Object a1, long a2) {  // buildDescription(long, Object, long) : Object   [2 uses, 1 files]  args seen: long,Object,int | long,Object,long
        return null;
    }

    public static ItemFieldHelper getInstance() {
        return INSTANCE;
    }

    public static boolean isStyleBlocked(Object a0) {  // static isStyleBlocked(Object) : boolean   [2 uses, 1 files]  args seen: ? | Object
        return false;
    }

    public static boolean isTypeBlocked(Object a0) {  // static isTypeBlocked(Object) : boolean   [2 uses, 1 files]  args seen: ? | Object
        return false;
    }

    public static void showTypeSuggestions(JTextField a0, Object a1, ItemMaster a2, boolean a3) {  // static showTypeSuggestions(JTextField, Object, ItemMaster, boolean) : void   [2 uses, 1 files]
        
    }
}
