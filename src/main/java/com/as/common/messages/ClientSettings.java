/*
 * Carries the company's settings as one serializable, mutable record. Each private field has one
 * getter and one setter, and no method checks, converts or derives a value. A fresh instance holds
 * Java defaults (0, 0.0, false, null), except departmentNames, which starts as an empty Vector.
 * Each accessor touches only its own field, so calls may come in any order. Because the record
 * travels by Java serialization, both ends need the same field layout.
 */
package com.as.common.messages;

import java.io.Serializable;

/**
 * The company's settings as the server sends them with the login: the modes, limits, flags and
 * paths the client's forms follow. The client reads them under several names (settings, config,
 * preferences, company profile, licence, ...); they are one record.
 */
public class ClientSettings implements Serializable {

    /**
     * Fixed at 1L, so Java serialization treats differently shaped copies of this class as
     * compatible: a field added on one side reads as its default on the other, while a field whose
     * type changes makes reading fail.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Numeric settings are primitives, so one the sender never set reads as 0 (or 0.0, or false
     * for the flags below), and a reader cannot tell a value that was never sent from a real zero.
     */
    private int accountColumnCount;
    private int amountPrecision;
    /**
     * String settings default to null, so each reader must handle null before using one as an id,
     * path or format.
     */
    private String defaultCentreId;
    private String defaultLocation;
    private int displayMode;
    private int formType;
    /**
     * homeStateId and specialStateId are the only long fields; the other ids, codes and modes are
     * int or String.
     */
    private long homeStateId;
    /**
     * imageDirectory, imageFolder, imageRoot, logoDirectory, logoFileName and lookInPath are
     * separate strings; nothing here joins them, so any full path is built by the caller.
     */
    private String imageDirectory;
    private String imageFolder;
    private String imageRoot;
    private int ledgerFilterMode;
    private int level;
    private int lockSeconds;
    private String logoDirectory;
    private String logoFileName;
    private int logoutSeconds;
    private String lookInPath;
    private int maxDaysBack;
    private String mobileFormat;
    private int mode;
    private int modeId;
    private int planCode;
    /**
     * quantity, rate, ratePercent and roundingValue are binary doubles, so a decimal such as 0.1
     * is stored as the nearest binary fraction, and sums of these can differ slightly from the
     * decimal figures.
     */
    private double quantity;
    private double rate;
    private int rateMode;
    private double ratePercent;
    private double roundingValue;
    private String separator;
    /**
     * Nothing here counts down smsRemaining; it changes only through setSmsRemaining.
     */
    private int smsRemaining;
    private int sortMode;
    private long specialStateId;
    private int taxMode;
    /**
     * The accessor for this flag is hasDepartments(), named like the field rather than with an is-
     * or get- prefix.
     */
    private boolean hasDepartments;
    private boolean accountNameShown;
    private boolean autoPrint;
    private boolean barcodeEnabled;
    /**
     * branchMode and multiBranch are separate flags; nothing here keeps them in step.
     */
    private boolean branchMode;
    private boolean cashAccountMode;
    private boolean cashSaleMode;
    /**
     * clinicMode, hospitalMode and instituteMode are independent booleans, so more than one can be
     * true at once; nothing here makes them exclusive.
     */
    private boolean clinicMode;
    private int sortOrder;
    private String senderId;
    /**
     * Starts as an empty Vector, so getDepartmentNames() on a fresh record returns an empty list
     * rather than null. Vector's methods are synchronized, and its elements must stay serializable
     * for the record to serialize.
     */
    private java.util.Vector<String> departmentNames = new java.util.Vector<>();
    private boolean closedYear;
    private boolean collectionBoyMissing;
    private boolean containsSearch;
    private boolean counterMode;
    private boolean crossTabPrint;
    private boolean dateValueHidden;
    private boolean dismantleEnabled;
    private boolean dmsConnected;
    private boolean enabled;
    private boolean frozen;
    private boolean goldTrade;
    private boolean grossWeightEnabled;
    private boolean hospitalMode;
    private boolean instituteMode;
    private boolean itsCreationEnabled;
    private boolean jobWorkMode;
    private boolean multiBranch;
    private boolean outItemEnabled;
    private boolean payrollEnabled;
    private boolean printOnSave;
    private boolean productionEnabled;
    private boolean readOnly;
    private boolean shelfColumnEnabled;
    private boolean shelfRestricted;
    private boolean shelfTransferEnabled;
    private boolean singleCopyPrint;
    /**
     * smsEnabled and smsRemaining are kept independently, so the flag may be true while the count
     * is 0.
     */
    private boolean smsEnabled;
    private boolean stockistEnabled;
    private boolean strictInventory;
    private boolean taxInclusive;
    private boolean printAdvanceAlways;
    private boolean skipFirstRow;
    private boolean useDelimitedFields;
    private boolean usesFoeLabels;
    private int voucherType;

    /**
     * The getters and setters below store and return values unchanged and enforce no range.
     */
    public int getAccountColumnCount() {
        return accountColumnCount;
    }

    public void setAccountColumnCount(int accountColumnCount) {
        this.accountColumnCount = accountColumnCount;
    }

    public int getAmountPrecision() {
        return amountPrecision;
    }

    /**
     * Any int is kept as given; for example, setAmountPrecision(-1) stores -1, and
     * getAmountPrecision then returns -1.
     */
    public void setAmountPrecision(int amountPrecision) {
        this.amountPrecision = amountPrecision;
    }

    public String getDefaultCentreId() {
        return defaultCentreId;
    }

    public void setDefaultCentreId(String defaultCentreId) {
        this.defaultCentreId = defaultCentreId;
    }

    public String getDefaultLocation() {
        return defaultLocation;
    }

    public void setDefaultLocation(String defaultLocation) {
        this.defaultLocation = defaultLocation;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public int getFormType() {
        return formType;
    }

    public void setFormType(int formType) {
        this.formType = formType;
    }

    public long getHomeStateId() {
        return homeStateId;
    }

    /**
     * Takes a long; an int argument widens to long without loss.
     */
    public void setHomeStateId(long homeStateId) {
        this.homeStateId = homeStateId;
    }

    public String getImageDirectory() {
        return imageDirectory;
    }

    public void setImageDirectory(String imageDirectory) {
        this.imageDirectory = imageDirectory;
    }

    public String getImageFolder() {
        return imageFolder;
    }

    public void setImageFolder(String imageFolder) {
        this.imageFolder = imageFolder;
    }

    public String getImageRoot() {
        return imageRoot;
    }

    public void setImageRoot(String imageRoot) {
        this.imageRoot = imageRoot;
    }

    public int getLedgerFilterMode() {
        return ledgerFilterMode;
    }

    public void setLedgerFilterMode(int ledgerFilterMode) {
        this.ledgerFilterMode = ledgerFilterMode;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /** Minutes without use before the screen locks (0: the default). */
    public int getLockSeconds() {
        return lockSeconds;
    }

    public void setLockSeconds(int lockSeconds) {
        this.lockSeconds = lockSeconds;
    }

    public String getLogoDirectory() {
        return logoDirectory;
    }

    public void setLogoDirectory(String logoDirectory) {
        this.logoDirectory = logoDirectory;
    }

    public String getLogoFileName() {
        return logoFileName;
    }

    public void setLogoFileName(String logoFileName) {
        this.logoFileName = logoFileName;
    }

    /** Minutes without use before the user is logged out (0: the default). */
    public int getLogoutSeconds() {
        return logoutSeconds;
    }

    public void setLogoutSeconds(int logoutSeconds) {
        this.logoutSeconds = logoutSeconds;
    }

    public String getLookInPath() {
        return lookInPath;
    }

    public void setLookInPath(String lookInPath) {
        this.lookInPath = lookInPath;
    }

    /** How many days before the server's today an entry may be dated. */
    public int getMaxDaysBack() {
        return maxDaysBack;
    }

    public void setMaxDaysBack(int maxDaysBack) {
        this.maxDaysBack = maxDaysBack;
    }

    public String getMobileFormat() {
        return mobileFormat;
    }

    public void setMobileFormat(String mobileFormat) {
        this.mobileFormat = mobileFormat;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getModeId() {
        return modeId;
    }

    public void setModeId(int modeId) {
        this.modeId = modeId;
    }

    public int getPlanCode() {
        return planCode;
    }

    public void setPlanCode(int planCode) {
        this.planCode = planCode;
    }

    public double getQuantity() {
        return quantity;
    }

    /**
     * Stored as given; negative values and NaN are not rejected.
     */
    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getRateMode() {
        return rateMode;
    }

    public void setRateMode(int rateMode) {
        this.rateMode = rateMode;
    }

    public double getRatePercent() {
        return ratePercent;
    }

    public void setRatePercent(double ratePercent) {
        this.ratePercent = ratePercent;
    }

    public double getRoundingValue() {
        return roundingValue;
    }

    public void setRoundingValue(double roundingValue) {
        this.roundingValue = roundingValue;
    }

    public String getSeparator() {
        return separator;
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }

    public int getSmsRemaining() {
        return smsRemaining;
    }

    public void setSmsRemaining(int smsRemaining) {
        this.smsRemaining = smsRemaining;
    }

    public int getSortMode() {
        return sortMode;
    }

    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    public long getSpecialStateId() {
        return specialStateId;
    }

    public void setSpecialStateId(long specialStateId) {
        this.specialStateId = specialStateId;
    }

    public int getTaxMode() {
        return taxMode;
    }

    public void setTaxMode(int taxMode) {
        this.taxMode = taxMode;
    }

    /**
     * Because it lacks an is- or get- prefix, tools that find boolean properties only through
     * those prefixes will not list this flag.
     */
    public boolean hasDepartments() {
        return hasDepartments;
    }

    public void setHasDepartments(boolean hasDepartments) {
        this.hasDepartments = hasDepartments;
    }

    public boolean isAccountNameShown() {
        return accountNameShown;
    }

    public void setAccountNameShown(boolean accountNameShown) {
        this.accountNameShown = accountNameShown;
    }

    public boolean isAutoPrint() {
        return autoPrint;
    }

    public void setAutoPrint(boolean autoPrint) {
        this.autoPrint = autoPrint;
    }

    public boolean isBarcodeEnabled() {
        return barcodeEnabled;
    }

    public void setBarcodeEnabled(boolean barcodeEnabled) {
        this.barcodeEnabled = barcodeEnabled;
    }

    public boolean isBranchMode() {
        return branchMode;
    }

    public void setBranchMode(boolean branchMode) {
        this.branchMode = branchMode;
    }

    public boolean isCashAccountMode() {
        return cashAccountMode;
    }

    public void setCashAccountMode(boolean cashAccountMode) {
        this.cashAccountMode = cashAccountMode;
    }

    public boolean isCashSaleMode() {
        return cashSaleMode;
    }

    public void setCashSaleMode(boolean cashSaleMode) {
        this.cashSaleMode = cashSaleMode;
    }

    public boolean isClinicMode() {
        return clinicMode;
    }

    public void setClinicMode(boolean clinicMode) {
        this.clinicMode = clinicMode;
    }

    /** How order lines are sorted; 3 reverses the purchase order sort. */
    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /** The sender id the company's mails go out under. */
    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    /** The clinic's department names (clinic mode). */
    public java.util.Vector<String> getDepartmentNames() {
        // Returns the stored Vector itself, not a copy, so a name added through the result changes
        // this record for every holder of the reference.
        return departmentNames;
    }

    /**
     * Keeps the caller's Vector by reference, so later changes the caller makes show through
     * getDepartmentNames(); passing null makes that getter return null instead of an empty list.
     */
    public void setDepartmentNames(java.util.Vector<String> departmentNames) {
        this.departmentNames = departmentNames;
    }

    /** The financial year is closed. */
    public boolean isClosedYear() {
        return closedYear;
    }

    public void setClosedYear(boolean closedYear) {
        this.closedYear = closedYear;
    }

    public boolean isCollectionBoyMissing() {
        return collectionBoyMissing;
    }

    public void setCollectionBoyMissing(boolean collectionBoyMissing) {
        this.collectionBoyMissing = collectionBoyMissing;
    }

    /** Completion lists match anywhere in a name, not only at its start. */
    public boolean isContainsSearch() {
        return containsSearch;
    }

    public void setContainsSearch(boolean containsSearch) {
        this.containsSearch = containsSearch;
    }

    public boolean isCounterMode() {
        return counterMode;
    }

    public void setCounterMode(boolean counterMode) {
        this.counterMode = counterMode;
    }

    public boolean isCrossTabPrint() {
        return crossTabPrint;
    }

    public void setCrossTabPrint(boolean crossTabPrint) {
        this.crossTabPrint = crossTabPrint;
    }

    public boolean isDateValueHidden() {
        return dateValueHidden;
    }

    public void setDateValueHidden(boolean dateValueHidden) {
        this.dateValueHidden = dateValueHidden;
    }

    public boolean isDismantleEnabled() {
        return dismantleEnabled;
    }

    public void setDismantleEnabled(boolean dismantleEnabled) {
        this.dismantleEnabled = dismantleEnabled;
    }

    public boolean isDmsConnected() {
        return dmsConnected;
    }

    public void setDmsConnected(boolean dmsConnected) {
        this.dmsConnected = dmsConnected;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Entries are frozen. */
    public boolean isFrozen() {
        return frozen;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    public boolean isGoldTrade() {
        return goldTrade;
    }

    public void setGoldTrade(boolean goldTrade) {
        this.goldTrade = goldTrade;
    }

    public boolean isGrossWeightEnabled() {
        return grossWeightEnabled;
    }

    public void setGrossWeightEnabled(boolean grossWeightEnabled) {
        this.grossWeightEnabled = grossWeightEnabled;
    }

    public boolean isHospitalMode() {
        return hospitalMode;
    }

    public void setHospitalMode(boolean hospitalMode) {
        this.hospitalMode = hospitalMode;
    }

    public boolean isInstituteMode() {
        return instituteMode;
    }

    public void setInstituteMode(boolean instituteMode) {
        this.instituteMode = instituteMode;
    }

    public boolean isItsCreationEnabled() {
        return itsCreationEnabled;
    }

    public void setItsCreationEnabled(boolean itsCreationEnabled) {
        this.itsCreationEnabled = itsCreationEnabled;
    }

    public boolean isJobWorkMode() {
        return jobWorkMode;
    }

    public void setJobWorkMode(boolean jobWorkMode) {
        this.jobWorkMode = jobWorkMode;
    }

    public boolean isMultiBranch() {
        return multiBranch;
    }

    public void setMultiBranch(boolean multiBranch) {
        this.multiBranch = multiBranch;
    }

    public boolean isOutItemEnabled() {
        return outItemEnabled;
    }

    public void setOutItemEnabled(boolean outItemEnabled) {
        this.outItemEnabled = outItemEnabled;
    }

    public boolean isPayrollEnabled() {
        return payrollEnabled;
    }

    public void setPayrollEnabled(boolean payrollEnabled) {
        this.payrollEnabled = payrollEnabled;
    }

    public boolean isPrintOnSave() {
        return printOnSave;
    }

    public void setPrintOnSave(boolean printOnSave) {
        this.printOnSave = printOnSave;
    }

    public boolean isProductionEnabled() {
        return productionEnabled;
    }

    public void setProductionEnabled(boolean productionEnabled) {
        this.productionEnabled = productionEnabled;
    }

    /** The company is open read-only. */
    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isShelfColumnEnabled() {
        return shelfColumnEnabled;
    }

    public void setShelfColumnEnabled(boolean shelfColumnEnabled) {
        this.shelfColumnEnabled = shelfColumnEnabled;
    }

    public boolean isShelfRestricted() {
        return shelfRestricted;
    }

    public void setShelfRestricted(boolean shelfRestricted) {
        this.shelfRestricted = shelfRestricted;
    }

    public boolean isShelfTransferEnabled() {
        return shelfTransferEnabled;
    }

    public void setShelfTransferEnabled(boolean shelfTransferEnabled) {
        this.shelfTransferEnabled = shelfTransferEnabled;
    }

    public boolean isSingleCopyPrint() {
        return singleCopyPrint;
    }

    public void setSingleCopyPrint(boolean singleCopyPrint) {
        this.singleCopyPrint = singleCopyPrint;
    }

    public boolean isSmsEnabled() {
        return smsEnabled;
    }

    public void setSmsEnabled(boolean smsEnabled) {
        this.smsEnabled = smsEnabled;
    }

    public boolean isStockistEnabled() {
        return stockistEnabled;
    }

    public void setStockistEnabled(boolean stockistEnabled) {
        this.stockistEnabled = stockistEnabled;
    }

    public boolean isStrictInventory() {
        return strictInventory;
    }

    public void setStrictInventory(boolean strictInventory) {
        this.strictInventory = strictInventory;
    }

    public boolean isTaxInclusive() {
        return taxInclusive;
    }

    public void setTaxInclusive(boolean taxInclusive) {
        this.taxInclusive = taxInclusive;
    }

    /**
     * Like skipFirstRow, useDelimitedFields, usesFoeLabels and voucherType below, this is read
     * through a method named after the field, without an is- or get- prefix.
     */
    public boolean printAdvanceAlways() {
        return printAdvanceAlways;
    }

    public void setPrintAdvanceAlways(boolean printAdvanceAlways) {
        this.printAdvanceAlways = printAdvanceAlways;
    }

    public boolean skipFirstRow() {
        return skipFirstRow;
    }

    public void setSkipFirstRow(boolean skipFirstRow) {
        this.skipFirstRow = skipFirstRow;
    }

    public boolean useDelimitedFields() {
        return useDelimitedFields;
    }

    public void setUseDelimitedFields(boolean useDelimitedFields) {
        this.useDelimitedFields = useDelimitedFields;
    }

    public boolean usesFoeLabels() {
        return usesFoeLabels;
    }

    public void setUsesFoeLabels(boolean usesFoeLabels) {
        this.usesFoeLabels = usesFoeLabels;
    }

    /**
     * Returns the int voucher type; it reads as 0 if never set.
     */
    public int voucherType() {
        return voucherType;
    }

    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }
}
