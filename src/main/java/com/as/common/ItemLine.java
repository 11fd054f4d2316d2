/*
 * Carries one item line for Java serialization: item, quantity, rate and amount with tax,
 * discount, batch, order and packing details. Accessors store and return values unchanged and no
 * method computes one field from another, so amount, taxableAmount, the tax amounts and netAmount
 * agree only as far as whoever sets them makes them. getElementId and setElementId are a second
 * name for itemId, not a separate field.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An item line record exchanged with the server.
 */
public class ItemLine implements Serializable {

    /**
     * Java serialization rejects, with InvalidClassException, a stream whose recorded value
     * differs from this one.
     */
    private static final long serialVersionUID = 1L;

    private BigDecimal amount;
    /**
     * Backs both getItemId/setItemId and getElementId/setElementId, so a write through either pair
     * is seen by both.
     */
    private long itemId;
    private BigDecimal quantity;
    private BigDecimal rate;
    private String itemName;
    private BigDecimal averageCost;
    /**
     * barcode, description, remarks and the other Object-typed fields accept any value but must
     * hold serializable ones for the line to be written.
     */
    private Object barcode;
    private Object bundleNo;
    /**
     * Stored alongside quantity and uomId; no method here applies it, so quantity stays in
     * whatever unit the setter was given.
     */
    private BigDecimal conversionFactor;
    private Object description;
    private int entryMode;
    private String entryType;
    /**
     * gradeId, lotNo, pieceCount, unitPrice and masterRate have getters but no setter, so here
     * they hold deserialized values or their defaults of 0, null or false.
     */
    private int gradeId;
    private String itemCode;
    private Object lineNo;
    private BigDecimal listPrice;
    private Object lotNo;
    private Object makingPercent;
    private Object packingId;
    private Object pieceCount;
    private Object polishPercent;
    private Object remarks;
    private BigDecimal tax1Amount;
    private String tax1Name;
    /**
     * Tax rates and types are long and so whole numbers, while tax amounts are BigDecimal; nothing
     * here checks an amount against its rate, so a tax1Rate of 5 on a taxableAmount of 200 does
     * not make tax1Amount 10.
     */
    private long tax1Rate;
    private long tax1Type;
    private BigDecimal tax2Amount;
    private long tax2Rate;
    private long tax2Type;
    private BigDecimal taxableAmount;
    private Object unitPrice;
    private String uomId;
    private Object warehouseId;
    private BigDecimal weight;
    private boolean masterRate;
    /**
     * From adjustedQuantity down to uomName, fields have setters but no getter, so their values
     * cannot be read back through this class's methods.
     */
    private BigDecimal adjustedQuantity;
    private long batchId;
    private String batchNo;
    private BigDecimal discountAmount;
    /**
     * A Long that can be null, unlike the primitive long ids around it, which read 0 when unset;
     * setGroupId(null) stores no group rather than group 0.
     */
    private Long groupId;
    private BigDecimal netAmount;
    private Object offerId;
    private long orderId;
    private long orderLineId;
    private long sourceItemId;
    private String tax2Name;
    private Object uomName;

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Leaves taxableAmount, netAmount and the tax amounts as they were; set those too when they
     * should follow the new amount.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    /**
     * Keeps the scale given and does not refresh amount: with quantity 2 and rate 10, amount stays
     * whatever was last set, not 20.
     */
    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public BigDecimal getAverageCost() {
        return averageCost;
    }

    public void setAverageCost(BigDecimal averageCost) {
        this.averageCost = averageCost;
    }

    public Object getBarcode() {
        return barcode;
    }

    public void setBarcode(Object barcode) {
        this.barcode = barcode;
    }

    public Object getBundleNo() {
        return bundleNo;
    }

    public void setBundleNo(Object bundleNo) {
        this.bundleNo = bundleNo;
    }

    public BigDecimal getConversionFactor() {
        return conversionFactor;
    }

    public void setConversionFactor(BigDecimal conversionFactor) {
        this.conversionFactor = conversionFactor;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    /** The element of an allocation line is its item. */
    public long getElementId() {
        // Reads itemId, so after setElementId(42) both this and getItemId return 42, and after
        // setItemId(7) both return 7.
        return itemId;
    }

    /**
     * Overwrites itemId, replacing any item set through setItemId; there is one value behind both
     * names.
     */
    public void setElementId(long elementId) {
        this.itemId = elementId;
    }

    public int getEntryMode() {
        return entryMode;
    }

    public void setEntryMode(int entryMode) {
        this.entryMode = entryMode;
    }

    public String getEntryType() {
        return entryType;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    public int getGradeId() {
        return gradeId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public Object getLineNo() {
        return lineNo;
    }

    public void setLineNo(Object lineNo) {
        this.lineNo = lineNo;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    /**
     * listPrice, rate and unitPrice are separate fields; setting one leaves the others as they
     * were.
     */
    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public Object getLotNo() {
        return lotNo;
    }

    public Object getMakingPercent() {
        return makingPercent;
    }

    public void setMakingPercent(Object makingPercent) {
        this.makingPercent = makingPercent;
    }

    public Object getPackingId() {
        return packingId;
    }

    public void setPackingId(Object packingId) {
        this.packingId = packingId;
    }

    public Object getPieceCount() {
        return pieceCount;
    }

    public Object getPolishPercent() {
        return polishPercent;
    }

    public void setPolishPercent(Object polishPercent) {
        this.polishPercent = polishPercent;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public BigDecimal getTax1Amount() {
        return tax1Amount;
    }

    public void setTax1Amount(BigDecimal tax1Amount) {
        this.tax1Amount = tax1Amount;
    }

    public String getTax1Name() {
        return tax1Name;
    }

    public void setTax1Name(String tax1Name) {
        this.tax1Name = tax1Name;
    }

    public long getTax1Rate() {
        return tax1Rate;
    }

    /**
     * Takes a whole-number rate; a fraction such as 2.5 cannot be passed as a long.
     */
    public void setTax1Rate(long tax1Rate) {
        this.tax1Rate = tax1Rate;
    }

    public long getTax1Type() {
        return tax1Type;
    }

    public void setTax1Type(long tax1Type) {
        this.tax1Type = tax1Type;
    }

    public BigDecimal getTax2Amount() {
        return tax2Amount;
    }

    public void setTax2Amount(BigDecimal tax2Amount) {
        this.tax2Amount = tax2Amount;
    }

    public long getTax2Rate() {
        return tax2Rate;
    }

    public void setTax2Rate(long tax2Rate) {
        this.tax2Rate = tax2Rate;
    }

    public long getTax2Type() {
        return tax2Type;
    }

    public void setTax2Type(long tax2Type) {
        this.tax2Type = tax2Type;
    }

    public BigDecimal getTaxableAmount() {
        return taxableAmount;
    }

    public void setTaxableAmount(BigDecimal taxableAmount) {
        this.taxableAmount = taxableAmount;
    }

    public Object getUnitPrice() {
        return unitPrice;
    }

    public String getUomId() {
        return uomId;
    }

    /**
     * uomId is a String while uomName is an Object set separately; setting one leaves the other
     * unchanged.
     */
    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public Object getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Object warehouseId) {
        this.warehouseId = warehouseId;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public boolean isMasterRate() {
        return masterRate;
    }

    public void setAdjustedQuantity(BigDecimal adjustedQuantity) {
        this.adjustedQuantity = adjustedQuantity;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setNetAmount(BigDecimal netAmount) {
        this.netAmount = netAmount;
    }

    public void setOfferId(Object offerId) {
        this.offerId = offerId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderLineId(long orderLineId) {
        this.orderLineId = orderLineId;
    }

    public void setSourceItemId(long sourceItemId) {
        this.sourceItemId = sourceItemId;
    }

    public void setTax2Name(String tax2Name) {
        this.tax2Name = tax2Name;
    }

    public void setUomName(Object uomName) {
        this.uomName = uomName;
    }
}
