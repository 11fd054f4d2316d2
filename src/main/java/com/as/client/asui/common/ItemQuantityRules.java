package com.as.client.asui.common;

/**
 * Which quantity a VAT return row reports for a unit rule code: 1 the primary quantity, 2 the
 * secondary (alternate unit) quantity; other codes report neither.
 */
public class ItemQuantityRules {

    private static final ItemQuantityRules INSTANCE = new ItemQuantityRules();

    public static ItemQuantityRules getInstance() {
        return INSTANCE;
    }

    public boolean needsPrimaryQuantity(Object ruleCode) {
        // The code goes through intValue first, so a fractional code counts by its whole part.
        return NumberUtil.toDecimal(ruleCode).intValue() == 1;
    }

    public boolean needsSecondaryQuantity(Object ruleCode) {
        return NumberUtil.toDecimal(ruleCode).intValue() == 2;
    }
}
