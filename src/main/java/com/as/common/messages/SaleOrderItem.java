/*
 * Describes one ordered item by name, quantity, free-text notes and a logo path string. Each field
 * has a getter and a setter, with no validation.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * A sale order item record exchanged with the server.
 */
public class SaleOrderItem extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String itemName;
    private String logoPath;
    private String notes;
    /**
     * Quantity is a BigDecimal and is null until set. The setter accepts negatives, zero or any
     * scale as given.
     */
    private BigDecimal quantity;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }
}
