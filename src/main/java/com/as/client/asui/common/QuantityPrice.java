/*
 * Holds a quantity and a unit price as BigDecimal, and normalize fills in defaults: a positive
 * quantity keeps a positive price or gets a price of 1, while a zero or null quantity becomes 0
 * with a price of 1. A negative quantity is left as it is.
 */
package com.as.client.asui.common;

import java.math.BigDecimal;

public final class QuantityPrice {

    private BigDecimal unitPrice;
    private BigDecimal quantity;

    public final BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public final void setUnitPrice(
            BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    public final BigDecimal getQuantity() {
        return quantity;
    }

    public final void setQuantity(
            BigDecimal quantity) {
        this.quantity = quantity;
    }

    private static BigDecimal orZero(BigDecimal value) {
        return value != null ? value : BigDecimal.ZERO;
    }

    public final void normalize() {
        if (orZero(quantity).compareTo(BigDecimal.ZERO) == 1) {
            this.unitPrice =
                    orZero(unitPrice).compareTo(BigDecimal.ZERO) == 1 ? unitPrice
                    : BigDecimal.ONE;
        } else if (orZero(quantity).compareTo(BigDecimal.ZERO) == 0) {
            this.quantity = BigDecimal.ZERO;
            this.unitPrice = BigDecimal.ONE;
        }
    }
}
