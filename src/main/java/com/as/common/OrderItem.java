/*
 * Carries one order line between client and server as a plain serializable bean: ids, quantity,
 * rate, value and optional detail objects. Apart from the BigDecimal overload of setValue, no
 * method does more than read or write a field. Quantity and rate are BigDecimal while value is a
 * long, so fractions survive in the first two but not in value. Some fields, such as amount, box
 * count and order quantity, can be set but have no getter in this class.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

/**
 * An order item record exchanged with the server.
 */
public class OrderItem implements Serializable {

    /**
     * Kept fixed so a stream written before a compatible field change still deserializes; changing
     * it makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private long itemId;
    private BigDecimal quantity;
    private Object gross;
    private Object net;
    private BigDecimal rate;
    private long value;
    private String description;
    private Object dimensions;
    private Object discount;
    private Object itemKey;
    private long itemTypeId;
    /**
     * Raw Collection: element types are not checked, so readers must cast each element themselves.
     */
    private Collection tranDetails;
    private long typeStyleId;
    private Object unitId;
    private Object variantId;
    private BigDecimal amount;
    private long boxCount;
    private long ho_id;
    private long orderItemId;
    private BigDecimal orderQty;
    private long TRefNo;

    public long getItemId() {
        return itemId;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public Object getGross() {
        return gross;
    }

    public Object getNet() {
        return net;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }

    /** Sets the value from a number read from a sheet, its fraction dropped. */
    public void setValue(java.math.BigDecimal value) {
        // longValue truncates toward zero, so 12.75 becomes 12 and -3.9 becomes -3. A number
        // beyond the long range keeps only its low 64 bits, and a null argument throws
        // NullPointerException.
        this.value = value.longValue();
    }

    public String getDescription() {
        return description;
    }

    public Object getDimensions() {
        return dimensions;
    }

    public Object getDiscount() {
        return discount;
    }

    public Object getItemKey() {
        return itemKey;
    }

    public long getItemTypeId() {
        return itemTypeId;
    }

    public Collection getTranDetails() {
        return tranDetails;
    }

    public void setTranDetails(Collection tranDetails) {
        // Keeps the caller's collection itself, not a copy, so later changes to it show through
        // getTranDetails.
        this.tranDetails = tranDetails;
    }

    public long getTypeStyleId() {
        return typeStyleId;
    }

    public Object getUnitId() {
        return unitId;
    }

    public Object getVariantId() {
        return variantId;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setBoxCount(long boxCount) {
        this.boxCount = boxCount;
    }

    public void setHo_id(long ho_id) {
        this.ho_id = ho_id;
    }

    public void setOrderItemId(long orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setOrderQty(BigDecimal orderQty) {
        this.orderQty = orderQty;
    }

    public void setTRefNo(long TRefNo) {
        this.TRefNo = TRefNo;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setItemTypeId(long itemTypeId) {
        this.itemTypeId = itemTypeId;
    }

    public void setTypeStyleId(long typeStyleId) {
        this.typeStyleId = typeStyleId;
    }

    public void setDimensions(Object dimensions) {
        this.dimensions = dimensions;
    }
}
