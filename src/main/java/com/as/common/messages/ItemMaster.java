/*
 * Holds the full item master record on top of what StockItem provides: names and codes, group and
 * category, units, rates and prices, stock levels and balances, opening figures, tax data and
 * several detail lists. It also serves as an ItemInfo through getId and getName (both inherited)
 * and through getDefaultBatchId, getDescription, getOfferPrice and getUomId; the last two map onto
 * the inherited rate and unit id. A few accessor names are aliases onto a single field. clone
 * gives a shallow copy whose Vectors are shared with the original. Apart from these mappings, no
 * accessor validates or derives anything.
 */
package com.as.common.messages;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * An item master record exchanged with the server.
 */
public class ItemMaster extends StockItem implements Cloneable, ItemInfo {

    /**
     * Pins the Java serialization version; changing it makes instances written under the old value
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A private field of this class, so the inherited getId that ItemInfo uses cannot read it;
     * setting itemId leaves getId unchanged.
     */
    private long itemId;
    private BigDecimal mrp;
    /**
     * fyFromDate, read by getFyFromDate, and fy_from_date, written by setFy_from_date, are two
     * separate fields, so a value passed to setFy_from_date is not what getFyFromDate returns.
     */
    private Object fyFromDate;
    private BigDecimal quantity;
    private String unitName;
    private Object baseRate;
    private Object categoryId;
    private BigDecimal closingBalance;
    private String description;
    /**
     * A Long that may be null; the String barcode written by setBarcode is a separate field.
     */
    private Long defaultBarcode;
    /**
     * The Vector fields (details, allocations, itemDetails, itsEntries and the rest) are stored
     * and returned by reference, so changing a Vector after setting it changes this item as well.
     */
    private Vector details;
    private String groupName;
    private Object hsnCode;
    private String itemName;
    private BigDecimal packSize;
    private int partId;
    private BigDecimal reorderLevel;
    private String status;
    private String stockType;
    /**
     * An Integer, so getType can return null, and unboxing that null into an int throws
     * NullPointerException.
     */
    private Integer type;
    private Object unitSymbol;
    private String itemCode;
    private BigDecimal moq;
    /**
     * openingQty and openingQuantity are distinct fields with their own accessors, so writing one
     * leaves the other as it was.
     */
    private BigDecimal openingQty;
    private BigDecimal openingQuantity;
    private BigDecimal openingValue;
    private Object accountId;
    private String active;
    private Object alias;
    private Vector allocations;
    private BigDecimal amount;
    /**
     * availableQty, balance, blockCode, brandId, currentRate, factor and several other fields have
     * getters but no setters here, so they hold values only when the object arrives already
     * filled.
     */
    private BigDecimal availableQty;
    private Object balance;
    private Object blockCode;
    /**
     * The int fields (brandId, fixedValue, hsnLabel, imageFile, itemGroupId, kind and partId) read
     * as 0 when unset, never null.
     */
    private int brandId;
    private Object currentBalance;
    private BigDecimal currentRate;
    private BigDecimal factor;
    private int fixedValue;
    private int hsnLabel;
    private Object idKey;
    private int imageFile;
    private Vector itemDetails;
    private int itemGroupId;
    private Object itemKey;
    private Vector itsEntries;
    private int kind;
    /**
     * maxLevel, maximumQuantity, maximumStock and maximumLevel are four separate fields, and only
     * the first two have getters here.
     */
    private BigDecimal maxLevel;
    private BigDecimal maximumQuantity;
    private BigDecimal measure;
    private BigDecimal minimumQuantity;
    private String numberingMode;
    private Object openingBalance;
    private BigDecimal piecesPerBox;
    private String previousName;
    private BigDecimal purRate;
    private Object remarks;
    private BigDecimal reorderQuantity;
    private Object stockCategory;
    private BigDecimal stockQty;
    private Object subledgerName;
    private String symbol;
    private Object taxCategory;
    private Object taxCategoryId;
    private Vector typeStyles;
    private Object userId;
    private Object user_machine;
    private String valuationMode;
    private BigDecimal value;
    private boolean duplicateRequest;
    /**
     * Every field from barcode through wholesaleRate has a setter but no getter in this class, so
     * nothing here reads these fields back.
     */
    private String barcode;
    private Vector batchDetails;
    private String cetshNo;
    private BigDecimal closingValue;
    private Object createdOn;
    private long decimalPlaces;
    private BigDecimal difference;
    private BigDecimal discountPercent;
    private Object displayCode;
    private Object fy_from_date;
    private String grades;
    private Object group;
    private Object groupDisplayName;
    private String inputType;
    private Vector lineItem;
    private String manufTrad;
    private Object maximumLevel;
    private BigDecimal maximumStock;
    private BigDecimal minimumStock;
    private boolean modifyRequest;
    private String moduleName;
    private String numberingModeName;
    private Object oldName;
    private BigDecimal openingAmount;
    /**
     * Written only by the Vector overload of setOpeningAmount. Java picks the overload from the
     * argument's static type, so a BigDecimal sets openingAmount and a Vector sets countLines; a
     * bare null literal fails to compile because the call is ambiguous.
     */
    private Vector countLines;
    private Object packs;
    private String recurring;
    /**
     * rolLevel is independent of reorderLevel, and setting one does not update the other.
     */
    private BigDecimal rolLevel;
    /**
     * saleRate is separate from the inherited rate that getOfferPrice returns, so setting saleRate
     * does not change the offer price.
     */
    private BigDecimal saleRate;
    /**
     * An Integer, so the symbol id may be null where an int field would read 0.
     */
    private Integer symbolId;
    private Vector taxDetails;
    private BigDecimal taxPercent;
    private BigDecimal wholesaleRate;
    /**
     * Read through ItemInfo, but this class has no setter for it, so it is 0 unless the object
     * arrives filled.
     */
    private long defaultBatchId;

    public long getItemId() {
        return itemId;
    }

    public long getDefaultBatchId() {
        return defaultBatchId;
    }

    /** The item's offer price: its rate. */
    public BigDecimal getOfferPrice() {
        // Returns the inherited getRate directly, so the offer price always equals the rate, and
        // there is no separate offer-price field to set.
        return getRate();
    }

    /** The item's unit id, as text. */
    public String getUomId() {
        // Converts the inherited unit id with String.valueOf; for example, a unit id of 7 becomes
        // "7".
        return String.valueOf(getUnitId());
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public BigDecimal getMrp() {
        return mrp;
    }

    public void setMrp(BigDecimal mrp) {
        this.mrp = mrp;
    }

    public Object getFyFromDate() {
        return fyFromDate;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public String getUnitName() {
        return unitName;
    }

    public Object getBaseRate() {
        return baseRate;
    }

    public Object getCategoryId() {
        return categoryId;
    }

    public BigDecimal getClosingBalance() {
        return closingBalance;
    }

    public Vector getDetails() {
        return details;
    }

    public void setDetails(Vector details) {
        this.details = details;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Object getHsnCode() {
        return hsnCode;
    }

    public void setHsnCode(Object hsnCode) {
        this.hsnCode = hsnCode;
    }

    public String getItemName() {
        return itemName;
    }

    /**
     * Its String return type satisfies ItemInfo's Object getDescription as a covariant return, so
     * ItemInfo callers get this same text.
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getDefaultBarcode() {
        return defaultBarcode;
    }

    public void setDefaultBarcode(Long defaultBarcode) {
        this.defaultBarcode = defaultBarcode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public BigDecimal getPackSize() {
        return packSize;
    }

    public int getPartId() {
        return partId;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

    public BigDecimal getReorderLevel() {
        return reorderLevel;
    }

    public void setReorderLevel(BigDecimal reorderLevel) {
        this.reorderLevel = reorderLevel;
    }

    public String getStatus() {
        return status;
    }

    public String getStockType() {
        return stockType;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    public Integer getType() {
        return type;
    }

    public Object getUnitSymbol() {
        return unitSymbol;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public BigDecimal getMoq() {
        return moq;
    }

    public void setMoq(BigDecimal moq) {
        this.moq = moq;
    }

    public BigDecimal getOpeningQty() {
        return openingQty;
    }

    public void setOpeningQty(BigDecimal openingQty) {
        this.openingQty = openingQty;
    }

    public BigDecimal getOpeningQuantity() {
        return openingQuantity;
    }

    public void setOpeningQuantity(BigDecimal openingQuantity) {
        this.openingQuantity = openingQuantity;
    }

    public BigDecimal getOpeningValue() {
        return openingValue;
    }

    public void setOpeningValue(BigDecimal openingValue) {
        this.openingValue = openingValue;
    }

    /** The purchase rate is the one getPurRate reads. */
    public void setPurchaseRate(BigDecimal purchaseRate) {
        this.purRate = purchaseRate;
    }

    public Object getAccountId() {
        return accountId;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public Object getAlias() {
        return alias;
    }

    public void setAlias(Object alias) {
        this.alias = alias;
    }

    public Vector getAllocations() {
        return allocations;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getAvailableQty() {
        return availableQty;
    }

    public Object getBalance() {
        return balance;
    }

    public Object getBlockCode() {
        return blockCode;
    }

    public int getBrandId() {
        return brandId;
    }

    /** The item's closing quantity: its closing balance (the stock in hand) under another name. */
    public BigDecimal getClosingQuantity() {
        return getClosingBalance();
    }

    public void setClosingQuantity(BigDecimal closingQuantity) {
        // Writes through setClosingBalance, so both getters share one field; for example,
        // setClosingQuantity(5) makes getClosingBalance() return 5 as well.
        setClosingBalance(closingQuantity);
    }

    public Object getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(Object currentBalance) {
        this.currentBalance = currentBalance;
    }

    public BigDecimal getCurrentRate() {
        return currentRate;
    }

    public BigDecimal getFactor() {
        return factor;
    }

    public int getFixedValue() {
        return fixedValue;
    }

    /** The item's HSN code id: its HSN id under another name. */
    public long getHsnCodeId() {
        // getHsnId is inherited; the hsnCode field declared here is a different value that holds
        // the code object itself, not this id.
        return getHsnId();
    }

    public int getHsnLabel() {
        return hsnLabel;
    }

    public Object getIdKey() {
        return idKey;
    }

    public int getImageFile() {
        return imageFile;
    }

    public Vector getItemDetails() {
        return itemDetails;
    }

    public void setItemDetails(Vector itemDetails) {
        this.itemDetails = itemDetails;
    }

    public int getItemGroupId() {
        return itemGroupId;
    }

    /**
     * itemGroupId and groupName are stored separately, so neither is derived from the other.
     */
    public void setItemGroupId(int itemGroupId) {
        this.itemGroupId = itemGroupId;
    }

    public Object getItemKey() {
        return itemKey;
    }

    public Vector getItsEntries() {
        return itsEntries;
    }

    public int getKind() {
        return kind;
    }

    public BigDecimal getMaxLevel() {
        return maxLevel;
    }

    public void setMaxLevel(BigDecimal maxLevel) {
        this.maxLevel = maxLevel;
    }

    public BigDecimal getMaximumQuantity() {
        return maximumQuantity;
    }

    public void setMaximumQuantity(BigDecimal maximumQuantity) {
        this.maximumQuantity = maximumQuantity;
    }

    public BigDecimal getMeasure() {
        return measure;
    }

    public BigDecimal getMinimumQuantity() {
        return minimumQuantity;
    }

    public void setMinimumQuantity(BigDecimal minimumQuantity) {
        this.minimumQuantity = minimumQuantity;
    }

    public String getNumberingMode() {
        return numberingMode;
    }

    public void setNumberingMode(String numberingMode) {
        this.numberingMode = numberingMode;
    }

    public Object getOpeningBalance() {
        return openingBalance;
    }

    public BigDecimal getPiecesPerBox() {
        return piecesPerBox;
    }

    public String getPreviousName() {
        return previousName;
    }

    public BigDecimal getPurRate() {
        return purRate;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public BigDecimal getReorderQuantity() {
        return reorderQuantity;
    }

    public void setReorderQuantity(BigDecimal reorderQuantity) {
        this.reorderQuantity = reorderQuantity;
    }

    public Object getStockCategory() {
        return stockCategory;
    }

    public void setStockCategory(Object stockCategory) {
        this.stockCategory = stockCategory;
    }

    public BigDecimal getStockQty() {
        return stockQty;
    }

    public Object getSubledgerName() {
        return subledgerName;
    }

    public String getSymbol() {
        return symbol;
    }

    public Object getTaxCategory() {
        return taxCategory;
    }

    public void setTaxCategory(Object taxCategory) {
        this.taxCategory = taxCategory;
    }

    public Object getTaxCategoryId() {
        return taxCategoryId;
    }

    public Vector getTypeStyles() {
        return typeStyles;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public Object getUser_machine() {
        return user_machine;
    }

    public void setUser_machine(Object user_machine) {
        this.user_machine = user_machine;
    }

    public String getValuationMode() {
        return valuationMode;
    }

    public void setValuationMode(String valuationMode) {
        this.valuationMode = valuationMode;
    }

    public BigDecimal getValue() {
        return value;
    }

    /**
     * value is independent of amount and closingValue, and each is set on its own.
     */
    public void setValue(BigDecimal value) {
        this.value = value;
    }

    /**
     * There is no setter here, so this reads false unless the object arrives with the flag set.
     */
    public boolean isDuplicateRequest() {
        return duplicateRequest;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setBatchDetails(Vector batchDetails) {
        this.batchDetails = batchDetails;
    }

    public void setCetshNo(String cetshNo) {
        this.cetshNo = cetshNo;
    }

    public void setClosingValue(BigDecimal closingValue) {
        this.closingValue = closingValue;
    }

    public void setCreatedOn(Object createdOn) {
        this.createdOn = createdOn;
    }

    public void setDecimalPlaces(long decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public void setDifference(BigDecimal difference) {
        this.difference = difference;
    }

    public void setDiscountPercent(BigDecimal discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setDisplayCode(Object displayCode) {
        this.displayCode = displayCode;
    }

    public void setFy_from_date(Object fy_from_date) {
        this.fy_from_date = fy_from_date;
    }

    public void setGrades(String grades) {
        this.grades = grades;
    }

    public void setGroup(Object group) {
        this.group = group;
    }

    public void setGroupDisplayName(Object groupDisplayName) {
        this.groupDisplayName = groupDisplayName;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public void setLineItem(Vector lineItem) {
        this.lineItem = lineItem;
    }

    public void setManufTrad(String manufTrad) {
        this.manufTrad = manufTrad;
    }

    public void setMaximumLevel(Object maximumLevel) {
        this.maximumLevel = maximumLevel;
    }

    public void setMaximumStock(BigDecimal maximumStock) {
        this.maximumStock = maximumStock;
    }

    public void setMinimumStock(BigDecimal minimumStock) {
        this.minimumStock = minimumStock;
    }

    public void setModifyRequest(boolean modifyRequest) {
        this.modifyRequest = modifyRequest;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setNumberingModeName(String numberingModeName) {
        this.numberingModeName = numberingModeName;
    }

    public void setOldName(Object oldName) {
        this.oldName = oldName;
    }

    public void setOpeningAmount(BigDecimal openingAmount) {
        this.openingAmount = openingAmount;
    }

    /** Sets the item's count lines (MasterLookup.buildCountLine), sent under the same setter name. */
    public void setOpeningAmount(Vector countLines) {
        this.countLines = countLines;
    }

    public void setPacks(Object packs) {
        this.packs = packs;
    }

    public void setRecurring(String recurring) {
        this.recurring = recurring;
    }

    public void setRolLevel(BigDecimal rolLevel) {
        this.rolLevel = rolLevel;
    }

    public void setSaleRate(BigDecimal saleRate) {
        this.saleRate = saleRate;
    }

    public void setSymbolId(Integer symbolId) {
        this.symbolId = symbolId;
    }

    public void setTaxDetails(Vector taxDetails) {
        this.taxDetails = taxDetails;
    }

    public void setTaxPercent(BigDecimal taxPercent) {
        this.taxPercent = taxPercent;
    }

    public void setWholesaleRate(BigDecimal wholesaleRate) {
        this.wholesaleRate = wholesaleRate;
    }


    /** A shallow copy (used for rows that change a balance without touching the cached item). */
    @Override
    public ItemMaster clone() {
        try {
            // Because the copy is shallow, it shares the Vector instances held in fields such as
            // details and allocations: adding to one copy's Vector shows up in the other, while a
            // setter called on the copy replaces only the copy's reference.
            return (ItemMaster) super.clone();
        } catch (CloneNotSupportedException e) {
            // Catching here lets clone declare no checked exception, so callers need no try block;
            // the class implements Cloneable, so this path is not expected to run.
            throw new AssertionError(e);
        }
    }

    /**
     * This is the only writer of closingBalance, and setClosingQuantity routes through it, so both
     * names keep one value.
     */
    public void setClosingBalance(BigDecimal closingBalance) {
        this.closingBalance = closingBalance;
    }

    public void setFixedValue(int fixedValue) {
        this.fixedValue = fixedValue;
    }

    public void setAllocations(Vector allocations) {
        this.allocations = allocations;
    }
}
