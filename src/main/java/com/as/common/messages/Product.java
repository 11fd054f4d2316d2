/*
 * Getter-only holder extending AdjustmentEntry for a product's group id, print code, print name
 * and decimal purchase rate. The class never assigns them, so each reads null unless populated
 * from outside.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * A product record exchanged with the server.
 */
public class Product extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String groupId;
    private Object printCode;
    private Object printName;
    private BigDecimal purchaseRate;

    public String getGroupId() {
        return groupId;
    }

    public Object getPrintCode() {
        return printCode;
    }

    public Object getPrintName() {
        return printName;
    }

    public BigDecimal getPurchaseRate() {
        return purchaseRate;
    }
}
