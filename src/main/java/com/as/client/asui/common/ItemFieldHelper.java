package com.as.client.asui.common;

import java.math.BigDecimal;

/**
 * Helpers of the item, type and style fields of the manual entry table.
 */
public class ItemFieldHelper {

    private static final ItemFieldHelper INSTANCE = new ItemFieldHelper();

    public static ItemFieldHelper getInstance() {
        return INSTANCE;
    }
}
