/*
 * Holds one document line as a serializable bean whose accessors store and return fields as is,
 * with no checks, copying or arithmetic. Money and quantity values are BigDecimal and stay null
 * until set. Ids and counters are int or long and start at 0, so an unset value reads as zero.
 * Loosely typed values are Object and must be cast by callers. The quantity can be reached under
 * two names, the attribute list is created non-null and the document line list is not, and
 * markAsLarge raises a flag that nothing here clears.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

/**
 * A line item record exchanged with the server.
 */
public class LineItem implements Serializable {

    /**
     * Fixing this at 1 lets streams written by one build of the class read into another. Changing
     * it makes ObjectInputStream reject existing streams with InvalidClassException, while adding
     * or removing fields keeps them readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * As a long, an unset item id reads as 0, so callers cannot tell "no item" from an id of 0 by
     * this field alone.
     */
    private long itemId;
    /**
     * This one field backs both getQuantity/setQuantity and getQty/setQty and is null until either
     * setter runs. BigDecimal.equals also compares scale, so 2.0 and 2.00 differ under equals but
     * match under compareTo.
     */
    private BigDecimal quantity;
    /**
     * Rate is stored apart from amount. Nothing here multiplies them: with quantity 3 and rate 10,
     * amount stays null until setAmount(30) is called.
     */
    private BigDecimal rate;
    private BigDecimal amount;
    /**
     * Kept apart from name, oldName and newName. Each has its own field, so writing one never
     * updates the others.
     */
    private String itemName;
    private String description;
    /**
     * Has a getter but no setter here, so it remains null unless the object's state is restored
     * from a stream.
     */
    private String itemCode;
    /**
     * One of several tax amount fields (tax, tax1Amount, tax2Amount, secondTaxAmount, taxValue).
     * Each is set on its own, and setting one leaves the rest unchanged.
     */
    private BigDecimal taxAmount;
    private BigDecimal discount;
    private BigDecimal value;
    private String remarks;
    /**
     * Typed Object, so any date form can be stored. A wrong cast on the value from getExpiryDate
     * fails with ClassCastException in the caller, not here.
     */
    private Object expiryDate;
    private String hsnCode;
    private BigDecimal mrp;
    private String note;
    /**
     * Separate from serialNumber, which has its own field. Only this one can be set through this
     * class.
     */
    private Object serialNo;
    private long styleId;
    /**
     * Unlike tax1Id and tax2Id, which are long, this is an int with no setter, so it stays 0
     * unless the object's state is restored from a stream.
     */
    private int taxId;
    private long typeId;
    /**
     * One of four separate unit fields. unit has both accessors, unitName only a setter, and
     * unitId and unitSymbol only getters.
     */
    private Object unit;
    private String oldName;
    private BigDecimal altQuantity;
    /** Starts empty: the attribute dialog adds a line's attributes to it. */
    private Vector attributes = new Vector();
    private Object barcode;
    /**
     * An int, unlike batch and batchNumber, which are Object. The three never sync with each
     * other.
     */
    private int batchNo;
    private String category;
    private BigDecimal cessValue;
    private BigDecimal cost;
    private Object date;
    private long itemGroupId;
    /**
     * Holds a BigDecimal despite its name. It is readable here but not settable, so it stays null
     * unless restored.
     */
    private BigDecimal key;
    private Object netAmount;
    private Object price;
    private String priority;
    private BigDecimal tax;
    private BigDecimal tax2;
    private Object taxCode;
    /**
     * A long id, distinct from taxRateIdA, which is an Object field with its own getter.
     */
    private long taxRateId;
    private BigDecimal total;
    private BigDecimal totalAmount;
    private Object type;
    private Object unitId;
    private int variantId;
    private BigDecimal adjustment;
    private BigDecimal freeQuantity;
    private BigDecimal grossAmount;
    private int groupLabel;
    private Object groupName;
    private String taxLabel;
    /**
     * Bean introspection keeps a property name unchanged when its first two letters are upper
     * case, so getAValue yields the property AValue rather than aValue.
     */
    private Object AValue;
    private Object additionalAmount;
    private Object assessableValue;
    private Object availableQuantity;
    private BigDecimal baseQuantity;
    private Object batch;
    private Object batchNumber;
    private Object billedQuantity;
    /**
     * This is the only Integer field in the class. It is null until set, and assigning
     * getBoxCount() to an int unboxes it, which throws NullPointerException when it is unset.
     */
    private Integer boxCount;
    /**
     * A BigDecimal box quantity kept apart from boxCount. Setting either one leaves the other
     * unchanged.
     */
    private BigDecimal boxes;
    private Object brand;
    private Object bundleNumber;
    private Object colour;
    private Object comment;
    private Object costValue;
    private Object createdBy;
    private int currentRefId;
    private String dateText;
    private int dateValue;
    private long designId;
    private long dimensionId;
    private Object dimensions;
    private long discountLedgerId;
    private Object discountTaxType;
    private Object discountType;
    private long discountTypeId;
    /**
     * Unlike attributes, this Vector has no initializer, so it is null until setDocumentLines
     * runs.
     */
    private Vector documentLines;
    private Object employeeId;
    private Object entryId;
    private Object exciseAmount;
    private Object extraCharge;
    private long extraId;
    private String flagCode;
    private Object gross;
    private BigDecimal grossValue;
    private Object group;
    private long groupId;
    private Object groupRate;
    private int hsnId;
    private Object id;
    private Object itemAlias;
    private long itemTypeId;
    private Object label;
    private String lineCode;
    private Object lineNumber;
    private int lineText;
    private BigDecimal lineValue;
    private Object listRate;
    private Object location;
    private Object lotNo;
    private Object manufactureDate;
    /**
     * A primitive flag, so it reads false until restored. Its getter uses a get- prefix, which
     * bean introspection accepts for booleans too.
     */
    private boolean measureUnit;
    private Object model;
    private Object modifiedBy;
    private String narration;
    private Object natureId;
    private Object net;
    private BigDecimal netValue;
    private String notes;
    private Object numberPrefix;
    private Object numberSuffix;
    private Object numberValue;
    private int oldRefId;
    private Object orderAmount;
    private Object packs;
    private long pairId;
    private Object param;
    private Object parentId;
    private int pieces;
    private Object productId;
    private BigDecimal quantityBase;
    private Object quotes;
    private long rateId;
    private Object rateType;
    /**
     * A BigDecimal, while currentRefId and oldRefId are int. Converting between them needs
     * intValue() or BigDecimal.valueOf.
     */
    private BigDecimal refId;
    private Object reference;
    private String remark;
    private Object remarkType;
    private BigDecimal secondTaxAmount;
    private int secondTaxId;
    private String secondTaxLabel;
    private long secondaryId;
    private int secondaryKey;
    private Object sequence;
    private Object serialNumber;
    private BigDecimal serviceCharge;
    private int serviceMode;
    private int serviceTaxId;
    private Object size;
    private long sizeId;
    private int sortKey;
    private Object sourceLine;
    private Object status;
    private Object stock;
    private long storeKey;
    private Object style;
    private String styleName;
    private Object subKey;
    private int subVariantId;
    private long subgroupId;
    private int subledgerId;
    private Object tag;
    private BigDecimal tax1;
    private BigDecimal tax1Amount;
    private Object tax1Code;
    private String tax1Name;
    private BigDecimal tax2Amount;
    private Object tax2Code;
    private String tax2Name;
    private long taxLedgerId;
    /**
     * A primitive boolean with a get/set pair. It starts false, so a new line reads as not
     * percent-based until setTaxPercent(true) is called.
     */
    private boolean taxPercent;
    private Object taxRate;
    private Object taxRateIdA;
    private Object taxType;
    private long taxTypeId;
    private BigDecimal taxValue;
    private BigDecimal taxableAmount;
    private BigDecimal taxableValue;
    private int tertiaryKey;
    private Object time;
    private String timestamp;
    private BigDecimal totalValue;
    private Object trackId;
    private int tranTime;
    private String typeName;
    private long typeStyleId;
    private Object unitSymbol;
    private Object version;
    private Object warehouse;
    private BigDecimal weight;
    /**
     * From here through unitPrice, most fields have a setter but no getter in this class. Their
     * values still travel with the object when it is serialized, since none is transient.
     */
    private long baseItemId;
    private int brandId;
    private Object brandName;
    private int bundleNo;
    private Object categoryName;
    private BigDecimal charges;
    private String dimension;
    private String dimensionName;
    private String discountName;
    private Object discountPercent;
    private String entryType;
    private BigDecimal extraAmount;
    private BigDecimal extraCharges;
    private String extraName;
    /**
     * The underscore is part of the name. Bean introspection derives the property msg_key from
     * setMsg_key, so renaming the field or the setter changes what tools see.
     */
    private String msg_key;
    private String name;
    private String newName;
    private long orderId;
    private String referenceText;
    private long shelfId;
    private int state;
    private long stockItemId;
    private Object subledgerName;
    private long tax1Id;
    private long tax2Id;
    private Object taxInfo;
    private String taxName;
    private BigDecimal unitCost;
    private Object unitName;
    private BigDecimal unitPrice;
    /**
     * Only a getter exists, so the value stays 0 unless the object's state is restored from a
     * stream.
     */
    private int taxGroupId;

    public long getItemId() {
        return itemId;
    }

    /**
     * No range check is made: 0 and negative ids are stored as given.
     */
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    /**
     * Because setQty writes the same field, this call also changes what getQty returns. A null
     * argument is stored and clears the quantity.
     */
    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getRate() {
        return rate;
    }

    /**
     * The rate is stored only: amount and total keep their old values until they are set
     * separately.
     */
    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Neither quantity nor rate is touched here. A caller that changes any of the three keeps them
     * consistent by hand.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getItemCode() {
        return itemCode;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    /**
     * Storing the caller's reference is enough, because a BigDecimal cannot change after creation.
     */
    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    /**
     * Stores the discount as a single BigDecimal. discountPercent is a separate Object field set
     * through setDiscountPercent, and neither is derived from the other.
     */
    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Object getExpiryDate() {
        return expiryDate;
    }

    /**
     * Whatever object is passed must itself be Serializable. Otherwise, writing this LineItem to
     * an ObjectOutputStream fails with NotSerializableException.
     */
    public void setExpiryDate(Object expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    public BigDecimal getMrp() {
        return mrp;
    }

    public void setMrp(BigDecimal mrp) {
        this.mrp = mrp;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Object getSerialNo() {
        return serialNo;
    }

    /**
     * Accepts any Object, but serializing the line needs it to be Serializable too. Null is
     * allowed and serializes as null.
     */
    public void setSerialNo(Object serialNo) {
        this.serialNo = serialNo;
    }

    public long getStyleId() {
        return styleId;
    }

    /**
     * Sets only this id. style, styleName and typeStyleId are stored separately and are not
     * updated.
     */
    public void setStyleId(long styleId) {
        this.styleId = styleId;
    }

    public int getTaxId() {
        return taxId;
    }

    /**
     * Returns typeId only. itemTypeId and typeStyleId are separate long fields that have getters
     * but no setters.
     */
    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public Object getUnit() {
        return unit;
    }

    public void setUnit(Object unit) {
        this.unit = unit;
    }

    public String getOldName() {
        return oldName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public BigDecimal getAltQuantity() {
        return altQuantity;
    }

    public void setAltQuantity(BigDecimal altQuantity) {
        this.altQuantity = altQuantity;
    }

    /**
     * Returns the live list, not a copy, so a caller that adds to it changes this line's
     * attributes directly. It is non-null from construction unless setAttributes(null) is called.
     */
    public Vector getAttributes() {
        return attributes;
    }

    /**
     * The reference is replaced without copying, so the caller and this object then share one
     * Vector and each sees the other's changes. Its elements must be Serializable for the line to
     * serialize.
     */
    public void setAttributes(Vector attributes) {
        this.attributes = attributes;
    }

    public Object getBarcode() {
        return barcode;
    }

    /**
     * The barcode is stored as an Object with no type check. Serialization of the line fails if it
     * is not Serializable.
     */
    public void setBarcode(Object barcode) {
        this.barcode = barcode;
    }

    public int getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(int batchNo) {
        this.batchNo = batchNo;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public BigDecimal getCessValue() {
        return cessValue;
    }

    public void setCessValue(BigDecimal cessValue) {
        this.cessValue = cessValue;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public Object getDate() {
        return date;
    }

    /**
     * Only this Object field is set. dateText and dateValue are separate and keep their values.
     */
    public void setDate(Object date) {
        this.date = date;
    }

    public long getItemGroupId() {
        return itemGroupId;
    }

    public void setItemGroupId(long itemGroupId) {
        this.itemGroupId = itemGroupId;
    }

    /**
     * No setter pairs with this getter, so it returns null unless the object's state is restored
     * from a stream.
     */
    public BigDecimal getKey() {
        return key;
    }

    public Object getNetAmount() {
        return netAmount;
    }

    public Object getPrice() {
        return price;
    }

    public String getPriority() {
        return priority;
    }

    public BigDecimal getTax() {
        return tax;
    }

    /**
     * tax, tax1 and tax2 are three separate BigDecimal fields. Only tax can be set here, and the
     * other two are read-only.
     */
    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public BigDecimal getTax2() {
        return tax2;
    }

    public Object getTaxCode() {
        return taxCode;
    }

    /**
     * Returns the long field, not the Object held in taxRateIdA.
     */
    public long getTaxRateId() {
        return taxRateId;
    }

    public void setTaxRateId(long taxRateId) {
        this.taxRateId = taxRateId;
    }

    public BigDecimal getTotal() {
        return total;
    }

    /**
     * total, totalAmount and totalValue are independent. Setting one never sums or updates the
     * others.
     */
    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Object getType() {
        return type;
    }

    public Object getUnitId() {
        return unitId;
    }

    public int getVariantId() {
        return variantId;
    }

    public void setVariantId(int variantId) {
        this.variantId = variantId;
    }

    public BigDecimal getAdjustment() {
        return adjustment;
    }

    public void setAdjustment(BigDecimal adjustment) {
        this.adjustment = adjustment;
    }

    public BigDecimal getFreeQuantity() {
        return freeQuantity;
    }

    public void setFreeQuantity(BigDecimal freeQuantity) {
        this.freeQuantity = freeQuantity;
    }

    public BigDecimal getGrossAmount() {
        return grossAmount;
    }

    public void setGrossAmount(BigDecimal grossAmount) {
        this.grossAmount = grossAmount;
    }

    public int getGroupLabel() {
        return groupLabel;
    }

    public void setGroupLabel(int groupLabel) {
        this.groupLabel = groupLabel;
    }

    public Object getGroupName() {
        return groupName;
    }

    public void setGroupName(Object groupName) {
        this.groupName = groupName;
    }

    /** The quantity, under the name the sheet importers use. */
    public BigDecimal getQty() {
        // Reads the same field as getQuantity, so values written under either name are visible
        // through both.
        return quantity;
    }

    /**
     * Overwrites quantity itself. For example, setQuantity(5) then setQty(3) leaves both
     * getQuantity and getQty returning 3.
     */
    public void setQty(BigDecimal qty) {
        this.quantity = qty;
    }

    public String getTaxLabel() {
        return taxLabel;
    }

    public void setTaxLabel(String taxLabel) {
        this.taxLabel = taxLabel;
    }

    /**
     * Returns the Object as stored, so callers cast it to the type they expect.
     */
    public Object getAValue() {
        return AValue;
    }

    public Object getAdditionalAmount() {
        return additionalAmount;
    }

    public Object getAssessableValue() {
        return assessableValue;
    }

    public Object getAvailableQuantity() {
        return availableQuantity;
    }

    public BigDecimal getBaseQuantity() {
        return baseQuantity;
    }

    public void setBaseQuantity(BigDecimal baseQuantity) {
        this.baseQuantity = baseQuantity;
    }

    public Object getBatch() {
        return batch;
    }

    public Object getBatchNumber() {
        return batchNumber;
    }

    public Object getBilledQuantity() {
        return billedQuantity;
    }

    /**
     * Returns the boxed value and may return null. Callers should check before unboxing.
     */
    public Integer getBoxCount() {
        return boxCount;
    }

    /**
     * Null is accepted and makes getBoxCount return null again.
     */
    public void setBoxCount(Integer boxCount) {
        this.boxCount = boxCount;
    }

    public BigDecimal getBoxes() {
        return boxes;
    }

    public void setBoxes(BigDecimal boxes) {
        this.boxes = boxes;
    }

    public Object getBrand() {
        return brand;
    }

    public Object getBundleNumber() {
        return bundleNumber;
    }

    public Object getColour() {
        return colour;
    }

    public void setColour(Object colour) {
        this.colour = colour;
    }

    public Object getComment() {
        return comment;
    }

    public Object getCostValue() {
        return costValue;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public int getCurrentRefId() {
        return currentRefId;
    }

    public void setCurrentRefId(int currentRefId) {
        this.currentRefId = currentRefId;
    }

    public String getDateText() {
        return dateText;
    }

    public int getDateValue() {
        return dateValue;
    }

    public long getDesignId() {
        return designId;
    }

    public long getDimensionId() {
        return dimensionId;
    }

    public void setDimensionId(long dimensionId) {
        this.dimensionId = dimensionId;
    }

    public Object getDimensions() {
        return dimensions;
    }

    public long getDiscountLedgerId() {
        return discountLedgerId;
    }

    public void setDiscountLedgerId(long discountLedgerId) {
        this.discountLedgerId = discountLedgerId;
    }

    public Object getDiscountTaxType() {
        return discountTaxType;
    }

    public Object getDiscountType() {
        return discountType;
    }

    public long getDiscountTypeId() {
        return discountTypeId;
    }

    /**
     * May return null when no list has been set. Otherwise it returns the live Vector, not a copy.
     */
    public Vector getDocumentLines() {
        return documentLines;
    }

    /**
     * The Vector is stored by reference, so later changes by the caller show through
     * getDocumentLines. Its elements must be Serializable for the line to serialize.
     */
    public void setDocumentLines(Vector documentLines) {
        this.documentLines = documentLines;
    }

    public Object getEmployeeId() {
        return employeeId;
    }

    public Object getEntryId() {
        return entryId;
    }

    public Object getExciseAmount() {
        return exciseAmount;
    }

    public Object getExtraCharge() {
        return extraCharge;
    }

    public long getExtraId() {
        return extraId;
    }

    public void setExtraId(long extraId) {
        this.extraId = extraId;
    }

    public String getFlagCode() {
        return flagCode;
    }

    public Object getGross() {
        return gross;
    }

    public BigDecimal getGrossValue() {
        return grossValue;
    }

    public Object getGroup() {
        return group;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public Object getGroupRate() {
        return groupRate;
    }

    public int getHsnId() {
        return hsnId;
    }

    public Object getId() {
        return id;
    }

    public Object getItemAlias() {
        return itemAlias;
    }

    public long getItemTypeId() {
        return itemTypeId;
    }

    public Object getLabel() {
        return label;
    }

    public void setLabel(Object label) {
        this.label = label;
    }

    public String getLineCode() {
        return lineCode;
    }

    public Object getLineNumber() {
        return lineNumber;
    }

    public int getLineText() {
        return lineText;
    }

    public BigDecimal getLineValue() {
        return lineValue;
    }

    public void setLineValue(BigDecimal lineValue) {
        this.lineValue = lineValue;
    }

    public Object getListRate() {
        return listRate;
    }

    public void setListRate(Object listRate) {
        this.listRate = listRate;
    }

    public Object getLocation() {
        return location;
    }

    public Object getLotNo() {
        return lotNo;
    }

    public void setLotNo(Object lotNo) {
        this.lotNo = lotNo;
    }

    public Object getManufactureDate() {
        return manufactureDate;
    }

    /**
     * Returns false until the state is restored from a stream, since no setter exists here.
     */
    public boolean getMeasureUnit() {
        return measureUnit;
    }

    public Object getModel() {
        return model;
    }

    public Object getModifiedBy() {
        return modifiedBy;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public Object getNatureId() {
        return natureId;
    }

    public Object getNet() {
        return net;
    }

    public BigDecimal getNetValue() {
        return netValue;
    }

    public void setNetValue(BigDecimal netValue) {
        this.netValue = netValue;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Object getNumberPrefix() {
        return numberPrefix;
    }

    public Object getNumberSuffix() {
        return numberSuffix;
    }

    public Object getNumberValue() {
        return numberValue;
    }

    public int getOldRefId() {
        return oldRefId;
    }

    public Object getOrderAmount() {
        return orderAmount;
    }

    public Object getPacks() {
        return packs;
    }

    public long getPairId() {
        return pairId;
    }

    public Object getParam() {
        return param;
    }

    /**
     * Takes any Object. It must be Serializable, or writing the line to an object stream fails.
     */
    public void setParam(Object param) {
        this.param = param;
    }

    public Object getParentId() {
        return parentId;
    }

    public int getPieces() {
        return pieces;
    }

    /**
     * No range check is made: zero and negative piece counts are stored as given.
     */
    public void setPieces(int pieces) {
        this.pieces = pieces;
    }

    public Object getProductId() {
        return productId;
    }

    public BigDecimal getQuantityBase() {
        return quantityBase;
    }

    public void setQuantityBase(BigDecimal quantityBase) {
        this.quantityBase = quantityBase;
    }

    public Object getQuotes() {
        return quotes;
    }

    public long getRateId() {
        return rateId;
    }

    public void setRateId(long rateId) {
        this.rateId = rateId;
    }

    public Object getRateType() {
        return rateType;
    }

    /**
     * Returns a BigDecimal that stays null unless restored, since no setter exists.
     */
    public BigDecimal getRefId() {
        return refId;
    }

    public Object getReference() {
        return reference;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Object getRemarkType() {
        return remarkType;
    }

    public BigDecimal getSecondTaxAmount() {
        return secondTaxAmount;
    }

    /**
     * Stored apart from secondTaxId and secondTaxLabel. Setting the amount does not update the id
     * or label.
     */
    public void setSecondTaxAmount(BigDecimal secondTaxAmount) {
        this.secondTaxAmount = secondTaxAmount;
    }

    public int getSecondTaxId() {
        return secondTaxId;
    }

    public String getSecondTaxLabel() {
        return secondTaxLabel;
    }

    public void setSecondTaxLabel(String secondTaxLabel) {
        this.secondTaxLabel = secondTaxLabel;
    }

    public long getSecondaryId() {
        return secondaryId;
    }

    public void setSecondaryId(long secondaryId) {
        this.secondaryId = secondaryId;
    }

    public int getSecondaryKey() {
        return secondaryKey;
    }

    public Object getSequence() {
        return sequence;
    }

    public void setSequence(Object sequence) {
        this.sequence = sequence;
    }

    public Object getSerialNumber() {
        return serialNumber;
    }

    public BigDecimal getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(BigDecimal serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public int getServiceMode() {
        return serviceMode;
    }

    public int getServiceTaxId() {
        return serviceTaxId;
    }

    public Object getSize() {
        return size;
    }

    public void setSize(Object size) {
        this.size = size;
    }

    public long getSizeId() {
        return sizeId;
    }

    public int getSortKey() {
        return sortKey;
    }

    public Object getSourceLine() {
        return sourceLine;
    }

    /**
     * Holds an arbitrary Object reference. Serializing this line also serializes that object,
     * which must be Serializable.
     */
    public void setSourceLine(Object sourceLine) {
        this.sourceLine = sourceLine;
    }

    public Object getStatus() {
        return status;
    }

    public Object getStock() {
        return stock;
    }

    public long getStoreKey() {
        return storeKey;
    }

    public Object getStyle() {
        return style;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public Object getSubKey() {
        return subKey;
    }

    public int getSubVariantId() {
        return subVariantId;
    }

    public void setSubVariantId(int subVariantId) {
        this.subVariantId = subVariantId;
    }

    public long getSubgroupId() {
        return subgroupId;
    }

    public int getSubledgerId() {
        return subledgerId;
    }

    public void setSubledgerId(int subledgerId) {
        this.subledgerId = subledgerId;
    }

    public Object getTag() {
        return tag;
    }

    public BigDecimal getTax1() {
        return tax1;
    }

    public BigDecimal getTax1Amount() {
        return tax1Amount;
    }

    public void setTax1Amount(BigDecimal tax1Amount) {
        this.tax1Amount = tax1Amount;
    }

    public Object getTax1Code() {
        return tax1Code;
    }

    public String getTax1Name() {
        return tax1Name;
    }

    public BigDecimal getTax2Amount() {
        return tax2Amount;
    }

    public void setTax2Amount(BigDecimal tax2Amount) {
        this.tax2Amount = tax2Amount;
    }

    public Object getTax2Code() {
        return tax2Code;
    }

    public String getTax2Name() {
        return tax2Name;
    }

    public long getTaxLedgerId() {
        return taxLedgerId;
    }

    public void setTaxLedgerId(long taxLedgerId) {
        this.taxLedgerId = taxLedgerId;
    }

    public boolean getTaxPercent() {
        return taxPercent;
    }

    /**
     * Just stores the flag. No tax value or amount is recomputed when it changes.
     */
    public void setTaxPercent(boolean taxPercent) {
        this.taxPercent = taxPercent;
    }

    public Object getTaxRate() {
        return taxRate;
    }

    /**
     * A separate Object field, unrelated to the long returned by getTaxRateId.
     */
    public Object getTaxRateIdA() {
        return taxRateIdA;
    }

    public Object getTaxType() {
        return taxType;
    }

    public long getTaxTypeId() {
        return taxTypeId;
    }

    public BigDecimal getTaxValue() {
        return taxValue;
    }

    public void setTaxValue(BigDecimal taxValue) {
        this.taxValue = taxValue;
    }

    public BigDecimal getTaxableAmount() {
        return taxableAmount;
    }

    public void setTaxableAmount(BigDecimal taxableAmount) {
        this.taxableAmount = taxableAmount;
    }

    public BigDecimal getTaxableValue() {
        return taxableValue;
    }

    public void setTaxableValue(BigDecimal taxableValue) {
        this.taxableValue = taxableValue;
    }

    public int getTertiaryKey() {
        return tertiaryKey;
    }

    public Object getTime() {
        return time;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public BigDecimal getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(BigDecimal totalValue) {
        this.totalValue = totalValue;
    }

    public Object getTrackId() {
        return trackId;
    }

    /**
     * Any Object is accepted. The Serializable rule for the line still applies to it.
     */
    public void setTrackId(Object trackId) {
        this.trackId = trackId;
    }

    public int getTranTime() {
        return tranTime;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public long getTypeStyleId() {
        return typeStyleId;
    }

    public Object getUnitSymbol() {
        return unitSymbol;
    }

    public Object getVersion() {
        return version;
    }

    public Object getWarehouse() {
        return warehouse;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public void setBaseItemId(long baseItemId) {
        this.baseItemId = baseItemId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(Object brandName) {
        this.brandName = brandName;
    }

    public void setBundleNo(int bundleNo) {
        this.bundleNo = bundleNo;
    }

    public void setCategoryName(Object categoryName) {
        this.categoryName = categoryName;
    }

    public void setCharges(BigDecimal charges) {
        this.charges = charges;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public void setDimensionName(String dimensionName) {
        this.dimensionName = dimensionName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public void setDiscountPercent(Object discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    public void setExtraAmount(BigDecimal extraAmount) {
        this.extraAmount = extraAmount;
    }

    public void setExtraCharges(BigDecimal extraCharges) {
        this.extraCharges = extraCharges;
    }

    public void setExtraName(String extraName) {
        this.extraName = extraName;
    }

    /**
     * Stores the string as given, including null. No getter exists in this class.
     */
    public void setMsg_key(String msg_key) {
        this.msg_key = msg_key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setReferenceText(String referenceText) {
        this.referenceText = referenceText;
    }

    public void setShelfId(long shelfId) {
        this.shelfId = shelfId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStockItemId(long stockItemId) {
        this.stockItemId = stockItemId;
    }

    public void setSubledgerName(Object subledgerName) {
        this.subledgerName = subledgerName;
    }

    /**
     * A long, while taxId and secondTaxId are int. Assigning this value to an int needs a cast
     * that can drop high bits.
     */
    public long getTax1Id() {
        return tax1Id;
    }

    public void setTax1Id(long tax1Id) {
        this.tax1Id = tax1Id;
    }

    /**
     * Unlike tax1Id, this id has no getter here, so it is only carried with the object.
     */
    public void setTax2Id(long tax2Id) {
        this.tax2Id = tax2Id;
    }

    public void setTaxInfo(Object taxInfo) {
        this.taxInfo = taxInfo;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public void setUnitCost(BigDecimal unitCost) {
        this.unitCost = unitCost;
    }

    public void setUnitName(Object unitName) {
        this.unitName = unitName;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * Returns 0 until the state is restored from a stream, since no setter exists.
     */
    public int getTaxGroupId() {
        return taxGroupId;
    }

    /**
     * Declared after the methods but initialized like any field, so it is false on a new object.
     * It is not transient, so the value travels through serialization.
     */
    private boolean large;

    /** Marks the line as one with a positive total (shown highlighted). */
    public void markAsLarge() {
        // Only sets the flag to true. Nothing in this class resets it, so a line once marked stays
        // marked for the object's life.
        this.large = true;
    }
}
