package com.as.client.asui.commonUI;


/** utility (static) */
public class RowCounter {

    public static void update(int a0) {  // static update(int) : void   [2 uses, 1 files]  args seen: ? | int
        
    }
}
