package com.as.client.asui.common;


/** utility (static) */
public class ThemeManager {

    private static final ThemeManager INSTANCE = new ThemeManager();

    public static void getInstance() {
        
    }
}
