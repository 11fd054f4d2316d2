package com.as.client.asui.common;

/**
 * Checks of item types and styles on the rate forms.
 */
public class ItemRateHelper {

    private static final ItemRateHelper INSTANCE = new ItemRateHelper();

    public static ItemRateHelper getInstance() {
        return INSTANCE;
    }
}
