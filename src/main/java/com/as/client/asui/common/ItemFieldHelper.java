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

    /** Description of a row: item name, the packs when more than one, and the style name. */
    public String buildDescription(long itemId, Object packs, long styleId) {
        StringBuilder sb = new StringBuilder(NumberUtil.getItemName(itemId, null, null));
        if (NumberUtil.compare(packs, BigDecimal.ONE) > 0) {
            sb.append(" x ").append(NumberUtil.normalize(NumberUtil.toDecimal(packs)).toPlainString());
        }
        String style = NumberUtil.getStyleName(styleId, true);
        if (!style.isEmpty()) {
            sb.append(" (").append(style).append(')');
        }
        return sb.toString();
    }

    public static boolean isTypeBlocked(Object typeId) {
        return ActionPermissions.isTypeBlocked(NumberUtil.toDecimal(typeId).longValue());
    }

    public static boolean isStyleBlocked(Object styleId) {
        return ActionPermissions.isStyleBlocked(NumberUtil.toDecimal(styleId).longValue());
    }
}
