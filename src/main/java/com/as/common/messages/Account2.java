/*
 * Extends Account with contact, location, currency, stock and ledger details, and implements
 * LedgerInfo. Many getters are aliases that read inherited state instead of their own fields:
 * getGstDetails, getTaxDetails and getGstInfo return the profile's tax info, and getAccountType
 * and getLedgerType return the type. getLedgerName returns the name, and getAccountId returns the
 * id as text. A value set through the base setters, or through setGstDetails, is therefore seen by
 * every matching alias. The remaining members each store or return one field.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * An account2 record exchanged with the server.
 */
public class Account2 extends Account implements LedgerInfo {

    private static final long serialVersionUID = 1L;

    private String city;
    private String address;
    private String description;
    private String mobile;
    private AccountGroup accountGroup;
    private int agentId;
    private Object centre;
    private int cityId;
    private Object comment;
    private Object country;
    private Object currencyCode;
    private Object currencyName;
    /**
     * A boxed Long that can be null; assigning getDefaultBarcode() to a long throws
     * NullPointerException when no barcode was set.
     */
    private Long defaultBarcode;
    /**
     * This text field is unrelated to the TaxInfo object that getGstDetails returns; the two names
     * differ by one letter but hold different values.
     */
    private String gstDetail;
    private Object incoming;
    private String label;
    private Object ledgerKey;
    private Object marka;
    private Object phone;
    private Object pincode;
    /**
     * Quantity and stock value are independent BigDecimals that start as null, and neither is
     * derived from the other.
     */
    private BigDecimal quantity;
    private Object region;
    private String state;
    private Object stateCode;
    private String stateName;
    private BigDecimal stockValue;
    private Object symbol;
    private long taxState;
    private long territoryId;
    private Object uid;
    private long unitId;
    private Object voucherTypeId;
    /**
     * command, currency and moduleName have setters only, so this class never reads them back.
     */
    private String command;
    private Object currency;
    private String moduleName;
    private Object email;
    private Object branchName;

    public String getCity() {
        return city;
    }

    /** The account's GST details: its profile's tax info under another name. */
    public com.as.common.TaxInfo getGstDetails() {
        // Returns the very TaxInfo held by the profile, so changes made through the returned
        // object also show up in getTaxDetails, getGstInfo and getTaxInfo.
        return getTaxInfo();
    }

    public void setGstDetails(com.as.common.TaxInfo gstDetails) {
        // Replaces the profile's tax info, so getTaxInfo, getTaxDetails and getGstInfo all return
        // the new object afterwards; passing null clears it for all of them.
        setTaxInfo(gstDetails);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /** The account's id, as text. */
    public String getAccountId() {
        // Converts the long id with String.valueOf, so id 42 gives "42" and an unset id gives "0".
        return String.valueOf(getId());
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public String getMobile() {
        return mobile;
    }

    /** The account's tax details: its profile's tax info under another name. */
    public com.as.common.TaxInfo getTaxDetails() {
        return getTaxInfo();
    }

    public AccountGroup getAccountGroup() {
        return accountGroup;
    }

    public String getAccountType() {
        return getType();
    }

    public String getLedgerType() {
        // Returns the same value as getAccountType and getType, because there is no separate
        // ledger type field.
        return getType();
    }

    public Object getBranchName() {
        return branchName;
    }

    public int getAgentId() {
        return agentId;
    }

    public Object getCentre() {
        return centre;
    }

    public int getCityId() {
        return cityId;
    }

    public Object getComment() {
        return comment;
    }

    public Object getCountry() {
        return country;
    }

    public Object getCurrencyCode() {
        return currencyCode;
    }

    public Object getCurrencyName() {
        return currencyName;
    }

    public Long getDefaultBarcode() {
        return defaultBarcode;
    }

    public String getGstDetail() {
        return gstDetail;
    }

    public com.as.common.TaxInfo getGstInfo() {
        return getTaxInfo();
    }

    public Object getIncoming() {
        return incoming;
    }

    public void setIncoming(Object incoming) {
        this.incoming = incoming;
    }

    public String getLabel() {
        return label;
    }

    public Object getLedgerKey() {
        return ledgerKey;
    }

    /** The ledger's name: its name under another name. */
    public String getLedgerName() {
        return getName();
    }

    public Object getMarka() {
        return marka;
    }

    public Object getPhone() {
        return phone;
    }

    public Object getPincode() {
        return pincode;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public Object getRegion() {
        return region;
    }

    public String getState() {
        return state;
    }

    public Object getStateCode() {
        return stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    public BigDecimal getStockValue() {
        return stockValue;
    }

    public void setStockValue(BigDecimal stockValue) {
        this.stockValue = stockValue;
    }

    public Object getSymbol() {
        return symbol;
    }

    public long getTaxState() {
        return taxState;
    }

    public long getTerritoryId() {
        return territoryId;
    }

    public Object getUid() {
        return uid;
    }

    public long getUnitId() {
        return unitId;
    }

    public Object getVoucherTypeId() {
        return voucherTypeId;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setCurrency(Object currency) {
        this.currency = currency;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public Object getEmail() {
        return email;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
