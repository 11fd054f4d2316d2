/*
 * Serializable stock-transfer line whose quantity and taxable value can be reset by the caller,
 * while item id and unit price stay as deserialized.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A stock transfer item record exchanged with the server.
 */
public class StockTransferItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private Object itemId;
    private BigDecimal quantity;
    private BigDecimal taxableValue;
    private Object unitPrice;

    public Object getItemId() {
        return itemId;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getTaxableValue() {
        return taxableValue;
    }

    public void setTaxableValue(BigDecimal taxableValue) {
        // Stored as given and not recomputed from quantity and unit price, so change them
        // together.
        this.taxableValue = taxableValue;
    }

    public Object getUnitPrice() {
        return unitPrice;
    }
}
