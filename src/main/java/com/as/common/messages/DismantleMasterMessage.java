/*
 * Holds a settings record on an AdjustmentEntry base: decimal amounts, supplier, link and login
 * strings, and option flags. Callers fill it through setters and read it back through getters or
 * is-methods. No setter validates, rounds or converts its value, so nulls, negative amounts and
 * empty strings pass through unchanged. clone is the only method that does more than store or
 * return a field. It yields a copy whose fields can be reassigned without touching the original.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * A dismantle master message exchanged with the server.
 */
public class DismantleMasterMessage extends com.as.common.AdjustmentEntry implements Cloneable {

    /**
     * Fixed at 1, so serialized copies written before and after compatible field changes still
     * read as the same class version for Java serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each BigDecimal amount keeps the exact scale the caller passed, so 10 and 10.00 are stored
     * as given. Every amount stays null until its setter runs.
     */
    private BigDecimal average;
    private BigDecimal belowAverage;
    private BigDecimal commMech;
    private BigDecimal commPanel;
    private BigDecimal excellent;
    private BigDecimal good;
    /**
     * String fields are kept exactly as set, with no trimming or empty-string check, and are null
     * on a fresh instance.
     */
    private String linkHost;
    private String magPassword;
    private String magSupplierId;
    private String magUserName;
    private BigDecimal retail;
    private String supplierMech;
    private String supplierPanel;
    private BigDecimal trade;
    private BigDecimal veryGood;
    private BigDecimal wholeSale;
    /**
     * Every boolean option defaults to false, so a freshly built message has all options off until
     * the matching setter turns one on.
     */
    private boolean capLink;
    private boolean limitToOne;
    private boolean printLovBarcode;
    private boolean printLovDismantle;
    private boolean retailEnabled;
    private boolean shareInventory;
    private boolean tradeEnabled;
    private boolean wholeSaleEnabled;
    private boolean modifyRequest;
    private String moduleName;

    public BigDecimal getAverage() {
        return average;
    }

    public void setAverage(BigDecimal average) {
        this.average = average;
    }

    public BigDecimal getBelowAverage() {
        return belowAverage;
    }

    public void setBelowAverage(BigDecimal belowAverage) {
        this.belowAverage = belowAverage;
    }

    public BigDecimal getCommMech() {
        return commMech;
    }

    public void setCommMech(BigDecimal commMech) {
        this.commMech = commMech;
    }

    public BigDecimal getCommPanel() {
        return commPanel;
    }

    public void setCommPanel(BigDecimal commPanel) {
        this.commPanel = commPanel;
    }

    public BigDecimal getExcellent() {
        return excellent;
    }

    public void setExcellent(BigDecimal excellent) {
        this.excellent = excellent;
    }

    public BigDecimal getGood() {
        return good;
    }

    public void setGood(BigDecimal good) {
        this.good = good;
    }

    public String getLinkHost() {
        return linkHost;
    }

    public void setLinkHost(String linkHost) {
        this.linkHost = linkHost;
    }

    public String getMagPassword() {
        return magPassword;
    }

    public void setMagPassword(String magPassword) {
        this.magPassword = magPassword;
    }

    public String getMagSupplierId() {
        return magSupplierId;
    }

    public void setMagSupplierId(String magSupplierId) {
        this.magSupplierId = magSupplierId;
    }

    public String getMagUserName() {
        return magUserName;
    }

    public void setMagUserName(String magUserName) {
        this.magUserName = magUserName;
    }

    public BigDecimal getRetail() {
        return retail;
    }

    public void setRetail(BigDecimal retail) {
        this.retail = retail;
    }

    public String getSupplierMech() {
        return supplierMech;
    }

    public void setSupplierMech(String supplierMech) {
        this.supplierMech = supplierMech;
    }

    public String getSupplierPanel() {
        return supplierPanel;
    }

    public void setSupplierPanel(String supplierPanel) {
        this.supplierPanel = supplierPanel;
    }

    public BigDecimal getTrade() {
        return trade;
    }

    public void setTrade(BigDecimal trade) {
        this.trade = trade;
    }

    public BigDecimal getVeryGood() {
        return veryGood;
    }

    public void setVeryGood(BigDecimal veryGood) {
        this.veryGood = veryGood;
    }

    public BigDecimal getWholeSale() {
        return wholeSale;
    }

    public void setWholeSale(BigDecimal wholeSale) {
        this.wholeSale = wholeSale;
    }

    public boolean isCapLink() {
        return capLink;
    }

    public void setCapLink(boolean capLink) {
        this.capLink = capLink;
    }

    public boolean isLimitToOne() {
        return limitToOne;
    }

    public void setLimitToOne(boolean limitToOne) {
        this.limitToOne = limitToOne;
    }

    public boolean isPrintLovBarcode() {
        return printLovBarcode;
    }

    public void setPrintLovBarcode(boolean printLovBarcode) {
        this.printLovBarcode = printLovBarcode;
    }

    public boolean isPrintLovDismantle() {
        return printLovDismantle;
    }

    public void setPrintLovDismantle(boolean printLovDismantle) {
        this.printLovDismantle = printLovDismantle;
    }

    public boolean isRetailEnabled() {
        return retailEnabled;
    }

    public void setRetailEnabled(boolean retailEnabled) {
        this.retailEnabled = retailEnabled;
    }

    public boolean isShareInventory() {
        return shareInventory;
    }

    public void setShareInventory(boolean shareInventory) {
        this.shareInventory = shareInventory;
    }

    public boolean isTradeEnabled() {
        return tradeEnabled;
    }

    public void setTradeEnabled(boolean tradeEnabled) {
        this.tradeEnabled = tradeEnabled;
    }

    public boolean isWholeSaleEnabled() {
        return wholeSaleEnabled;
    }

    public void setWholeSaleEnabled(boolean wholeSaleEnabled) {
        this.wholeSaleEnabled = wholeSaleEnabled;
    }

    public void setModifyRequest(boolean modifyRequest) {
        this.modifyRequest = modifyRequest;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /** A shallow copy, edited by the settings form until it is saved. */
    @Override
    public DismantleMasterMessage clone() {
        try {
            // super.clone copies each field reference. Strings and BigDecimals are immutable, so
            // sharing them is harmless. Calling a setter on the copy replaces only the copy's
            // field, so the original keeps its values until the copy is written back.
            return (DismantleMasterMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            // Implementing Cloneable keeps Object.clone from throwing this. Wrapping it in
            // AssertionError lets clone drop the checked exception from its signature while still
            // failing loudly if that ever changes.
            throw new AssertionError(e);
        }
    }
}
