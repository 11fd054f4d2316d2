/*
 * Carries one item's master details, such as ids, rates, quantities, units and valuation settings,
 * for Java serialization through accessors that store and return values unchanged. The fields
 * split by accessor: itemId, rate, styleId, typeId, oldName, mrp, purchaseRate and adjusted can be
 * both set and read; cost, quantity, sizeSteps, fixed and the other getter-only fields hold
 * deserialized values or their defaults; and the rest, such as status, value, amount and
 * wholesaleRate, can be set but not read back here.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An item detail record exchanged with the server.
 */
public class ItemDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A long here, while ItemAllocation keeps itemId as a String, so moving an id between the two
     * needs a conversion.
     */
    private long itemId;
    /**
     * rate, saleRate and wholesaleRate are separate fields; setRate changes only this one.
     */
    private BigDecimal rate;
    private long styleId;
    private boolean adjusted;
    private String status;
    private BigDecimal value;
    private BigDecimal cost;
    /**
     * firstAttributeId, secondAttributeId and the other Object-typed fields accept any value but
     * must hold serializable ones for the detail to be written.
     */
    private Object firstAttributeId;
    private long itemTypeId;
    private String oldName;
    /**
     * An Object with only a getter, separate from the BigDecimal openingQty and closingQty, which
     * have setters but no getter.
     */
    private Object quantity;
    private Object secondAttributeId;
    private int sizeId;
    private String sizeSteps;
    private long typeId;
    private long typeStyleId;
    private Object userId;
    private Object userMachine;
    private boolean fixed;
    private Object active;
    private BigDecimal amount;
    private Object base;
    private BigDecimal closingQty;
    private Object code;
    private String description;
    private Object fy_from_date;
    private Object hsnCode;
    private Object itemName;
    private BigDecimal mrp;
    private boolean negative;
    private BigDecimal newPurRate;
    private BigDecimal openingQty;
    /**
     * purRate, purchaseRate and newPurRate are three separate fields: each setter leaves the other
     * two unchanged, and of the three only purchaseRate can be read back.
     */
    private BigDecimal purRate;
    private BigDecimal purchaseRate;
    private BigDecimal saleRate;
    private Object stockType;
    private String unit;
    private Object unitName;
    private Object valuationMode;
    private BigDecimal valueDifference;
    private BigDecimal wholesaleRate;

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public long getStyleId() {
        return styleId;
    }

    public void setStyleId(long styleId) {
        this.styleId = styleId;
    }

    /**
     * Boolean accessors use the is prefix, so JavaBeans introspection reports properties named
     * adjusted and fixed.
     */
    public boolean isAdjusted() {
        return adjusted;
    }

    public void setAdjusted(boolean adjusted) {
        this.adjusted = adjusted;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public Object getFirstAttributeId() {
        return firstAttributeId;
    }

    public long getItemTypeId() {
        return itemTypeId;
    }

    public String getOldName() {
        return oldName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public Object getQuantity() {
        return quantity;
    }

    public Object getSecondAttributeId() {
        return secondAttributeId;
    }

    public int getSizeId() {
        return sizeId;
    }

    public String getSizeSteps() {
        return sizeSteps;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public long getTypeStyleId() {
        return typeStyleId;
    }

    public Object getUserId() {
        return userId;
    }

    public Object getUserMachine() {
        return userMachine;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setActive(Object active) {
        this.active = active;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setBase(Object base) {
        this.base = base;
    }

    public void setClosingQty(BigDecimal closingQty) {
        this.closingQty = closingQty;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFy_from_date(Object fy_from_date) {
        this.fy_from_date = fy_from_date;
    }

    public void setHsnCode(Object hsnCode) {
        this.hsnCode = hsnCode;
    }

    public void setItemName(Object itemName) {
        this.itemName = itemName;
    }

    public BigDecimal getMrp() {
        return mrp;
    }

    public void setMrp(BigDecimal mrp) {
        this.mrp = mrp;
    }

    public void setNegative(boolean negative) {
        this.negative = negative;
    }

    public void setNewPurRate(BigDecimal newPurRate) {
        this.newPurRate = newPurRate;
    }

    public void setOpeningQty(BigDecimal openingQty) {
        this.openingQty = openingQty;
    }

    public void setPurRate(BigDecimal purRate) {
        this.purRate = purRate;
    }

    public BigDecimal getPurchaseRate() {
        return purchaseRate;
    }

    public void setPurchaseRate(BigDecimal purchaseRate) {
        this.purchaseRate = purchaseRate;
    }

    public void setSaleRate(BigDecimal saleRate) {
        this.saleRate = saleRate;
    }

    public void setStockType(Object stockType) {
        this.stockType = stockType;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitName(Object unitName) {
        this.unitName = unitName;
    }

    public void setValuationMode(Object valuationMode) {
        this.valuationMode = valuationMode;
    }

    /**
     * Stores the given difference as is; no method here derives it from value, cost or the rates,
     * so whoever sets them keeps them consistent.
     */
    public void setValueDifference(BigDecimal valueDifference) {
        this.valueDifference = valueDifference;
    }

    public void setWholesaleRate(BigDecimal wholesaleRate) {
        this.wholesaleRate = wholesaleRate;
    }
}
