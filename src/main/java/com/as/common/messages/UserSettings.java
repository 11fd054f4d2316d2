/*
 * Holds one user's settings: ids that tie the user to a cash account, an out-source account, a
 * salesman and a financial year; strings listing books, shelves, floors, flags and cash accounts;
 * numeric limits on days, rows and times; and a long set of boolean permissions. Most fields have
 * a getter and a setter that store and return the value unchanged, and no method checks one
 * setting against another. Primitive fields start at 0 or false, so a record with nothing set has
 * every flag false and every count and long id 0.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * An user settings record exchanged with the server.
 */
public class UserSettings extends com.as.common.AdjustmentEntry {

    /**
     * Fixes the serialization version; changing it stops data written under the old number from
     * reading back into this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * financialYearId is an Object, unlike most other ids, which are primitive longs; it is null
     * until set and readers cast it.
     */
    private Object financialYearId;
    /**
     * modifyRequest is read through isModifyRequest and, like every boolean here, is false until
     * set.
     */
    private boolean modifyRequest;
    /**
     * cashAccountId holds one account as a long while cashAccountIds holds several in a single
     * String; the two are separate fields, and setting either leaves the other as it was.
     */
    private long cashAccountId;
    private String cashAccountIds;
    /**
     * clinicOptions is returned by reference, so changes made to the returned ClinicOptions show
     * up in these settings; it is null by default.
     */
    private ClinicOptions clinicOptions;
    /**
     * departments and the other list strings below, such as flagIds, floorIds, purchaseBookIds,
     * saleBookIds, shelfIds and tourCharts, are stored exactly as passed; this class neither
     * splits nor checks them.
     */
    private String departments;
    /**
     * discountLimit is an Object, so a limit can arrive as any type and readers must cast it.
     */
    private Object discountLimit;
    /**
     * entryDays, reportDays, saleRows, idleTime and terminationTime are ints with no range check;
     * 0 is both the default and a value a setter can store, so readers cannot tell an unset limit
     * from a zero one.
     */
    private int entryDays;
    /**
     * fixedRate, orderRate, restrictMaxVou, saleRate and showAcBal are read through get rather
     * than is getters; JavaBeans introspection accepts both forms for a boolean, so bean tools
     * still see them as properties.
     */
    private boolean fixedRate;
    private String flagIds;
    private String floorIds;
    /**
     * id and userId are separate longs; setId and setUserId each change only their own field.
     */
    private long id;
    private int idleTime;
    /**
     * ledgerGroups is an Object held by reference and returned as stored.
     */
    private Object ledgerGroups;
    private boolean orderRate;
    /**
     * outSourceAccountId is a primitive long, 0 when unset, and is kept apart from cashAccountId.
     */
    private long outSourceAccountId;
    private String purchaseBookIds;
    /**
     * repDay is a BigDecimal, unlike the int reportDays, so it can hold a fractional value; it is
     * null until set.
     */
    private java.math.BigDecimal repDay;
    private int reportDays;
    /**
     * restrictMaxVou and restrictMaxVoucherAmount are two separate booleans, as are showAcBal and
     * showAccountBalance; setting one of a pair leaves the other false unless it is set too.
     */
    private boolean restrictMaxVou;
    private String saleBookIds;
    private boolean saleRate;
    private int saleRows;
    /**
     * salesManId is a primitive long, 0 when no salesman has been set.
     */
    private long salesManId;
    private String shelfIds;
    private boolean showAcBal;
    private int terminationTime;
    private String tourCharts;
    /**
     * userId and userName are written through setUserId and setUserName and read back through
     * getUserId and getUserName.
     */
    private long userId;
    private String userName;
    /**
     * The permission flags from here on are each read through an is getter, and each is stored
     * independently of the others.
     */
    private boolean canFlag;
    /**
     * canFlag and canRemoveFlag are independent, so a record can allow one without the other.
     */
    private boolean canRemoveFlag;
    private boolean canSendMail;
    private boolean canSendSms;
    /**
     * creditAllowed and creditSettlement are separate flags; a setter for one leaves the other
     * unchanged.
     */
    private boolean creditAllowed;
    private boolean creditSettlement;
    private boolean deleteProduction;
    private boolean hidePurRate;
    /**
     * modifyJobRate and modifyJobRateMaster are separate flags set and read on their own.
     */
    private boolean modifyJobRate;
    private boolean modifyJobRateMaster;
    private boolean printCheque;
    private boolean purOrderRateAdjustment;
    private boolean purchaseModify;
    private boolean purchaseRateAdjustment;
    private boolean rateInBatch;
    private boolean reportPrinting;
    private boolean restrictMaxVoucherAmount;
    private boolean saleOrderRateAdjustment;
    private boolean saleRateAdjustment;
    private boolean saveOptions;
    private boolean showAccountBalance;
    private boolean showInvoiceDetails;
    private boolean strict;
    private boolean unacceptedSaleModify;
    private boolean voucherDelete;
    private boolean voucherModify;
    private boolean voucherPrinting;
    /**
     * maxCount and maxRows are longs while saleRows is an int, so they can take values above
     * Integer.MAX_VALUE.
     */
    private long maxCount;
    private long maxRows;
    /**
     * menuOption is an Object stored exactly as passed.
     */
    private Object menuOption;
    /**
     * oldName is a plain String with a getter and a setter; no method compares it to userName.
     */
    private String oldName;
    /**
     * precision is an int stored without a range check, so a negative value is kept as given.
     */
    private int precision;
    /**
     * rateId is held as a BigDecimal, not a long like most other ids, so it can carry a fractional
     * value and is null until set.
     */
    private BigDecimal rateId;

    public Object getFinancialYearId() {
        return financialYearId;
    }

    public void setFinancialYearId(Object financialYearId) {
        this.financialYearId = financialYearId;
    }

    public void setModifyRequest(boolean modifyRequest) {
        this.modifyRequest = modifyRequest;
    }

    public boolean isModifyRequest() {
        return modifyRequest;
    }

    public long getCashAccountId() {
        return cashAccountId;
    }

    public void setCashAccountId(long cashAccountId) {
        this.cashAccountId = cashAccountId;
    }

    public String getCashAccountIds() {
        return cashAccountIds;
    }

    public void setCashAccountIds(String cashAccountIds) {
        this.cashAccountIds = cashAccountIds;
    }

    public ClinicOptions getClinicOptions() {
        return clinicOptions;
    }

    public String getDepartments() {
        return departments;
    }

    public void setDepartments(String departments) {
        this.departments = departments;
    }

    public Object getDiscountLimit() {
        return discountLimit;
    }

    public void setDiscountLimit(Object discountLimit) {
        this.discountLimit = discountLimit;
    }

    public int getEntryDays() {
        return entryDays;
    }

    public void setEntryDays(int entryDays) {
        this.entryDays = entryDays;
    }

    public boolean getFixedRate() {
        return fixedRate;
    }

    public void setFixedRate(boolean fixedRate) {
        this.fixedRate = fixedRate;
    }

    public String getFlagIds() {
        return flagIds;
    }

    public void setFlagIds(String flagIds) {
        this.flagIds = flagIds;
    }

    public String getFloorIds() {
        return floorIds;
    }

    public void setFloorIds(String floorIds) {
        this.floorIds = floorIds;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIdleTime() {
        return idleTime;
    }

    public void setIdleTime(int idleTime) {
        this.idleTime = idleTime;
    }

    public Object getLedgerGroups() {
        return ledgerGroups;
    }

    public void setLedgerGroups(Object ledgerGroups) {
        this.ledgerGroups = ledgerGroups;
    }

    public boolean getOrderRate() {
        return orderRate;
    }

    public void setOrderRate(boolean orderRate) {
        this.orderRate = orderRate;
    }

    public long getOutSourceAccountId() {
        return outSourceAccountId;
    }

    public void setOutSourceAccountId(long outSourceAccountId) {
        this.outSourceAccountId = outSourceAccountId;
    }

    public String getPurchaseBookIds() {
        return purchaseBookIds;
    }

    public void setPurchaseBookIds(String purchaseBookIds) {
        this.purchaseBookIds = purchaseBookIds;
    }

    public java.math.BigDecimal getRepDay() {
        return repDay;
    }

    public void setRepDay(java.math.BigDecimal repDay) {
        this.repDay = repDay;
    }

    public int getReportDays() {
        return reportDays;
    }

    public void setReportDays(int reportDays) {
        this.reportDays = reportDays;
    }

    public boolean getRestrictMaxVou() {
        return restrictMaxVou;
    }

    public void setRestrictMaxVou(boolean restrictMaxVou) {
        this.restrictMaxVou = restrictMaxVou;
    }

    public String getSaleBookIds() {
        return saleBookIds;
    }

    public void setSaleBookIds(String saleBookIds) {
        this.saleBookIds = saleBookIds;
    }

    public boolean getSaleRate() {
        return saleRate;
    }

    public void setSaleRate(boolean saleRate) {
        this.saleRate = saleRate;
    }

    public int getSaleRows() {
        return saleRows;
    }

    public void setSaleRows(int saleRows) {
        this.saleRows = saleRows;
    }

    public long getSalesManId() {
        return salesManId;
    }

    public void setSalesManId(long salesManId) {
        this.salesManId = salesManId;
    }

    public String getShelfIds() {
        return shelfIds;
    }

    public void setShelfIds(String shelfIds) {
        this.shelfIds = shelfIds;
    }

    public boolean getShowAcBal() {
        return showAcBal;
    }

    public void setShowAcBal(boolean showAcBal) {
        this.showAcBal = showAcBal;
    }

    public int getTerminationTime() {
        return terminationTime;
    }

    public void setTerminationTime(int terminationTime) {
        this.terminationTime = terminationTime;
    }

    public String getTourCharts() {
        return tourCharts;
    }

    public void setTourCharts(String tourCharts) {
        this.tourCharts = tourCharts;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isCanFlag() {
        return canFlag;
    }

    public void setCanFlag(boolean canFlag) {
        this.canFlag = canFlag;
    }

    public boolean isCanRemoveFlag() {
        return canRemoveFlag;
    }

    public void setCanRemoveFlag(boolean canRemoveFlag) {
        this.canRemoveFlag = canRemoveFlag;
    }

    public boolean isCanSendMail() {
        return canSendMail;
    }

    public void setCanSendMail(boolean canSendMail) {
        this.canSendMail = canSendMail;
    }

    public boolean isCanSendSms() {
        return canSendSms;
    }

    public void setCanSendSms(boolean canSendSms) {
        this.canSendSms = canSendSms;
    }

    public boolean isCreditAllowed() {
        return creditAllowed;
    }

    public boolean isCreditSettlement() {
        return creditSettlement;
    }

    public void setCreditSettlement(boolean creditSettlement) {
        this.creditSettlement = creditSettlement;
    }

    public boolean isDeleteProduction() {
        return deleteProduction;
    }

    public void setDeleteProduction(boolean deleteProduction) {
        this.deleteProduction = deleteProduction;
    }

    public boolean isHidePurRate() {
        return hidePurRate;
    }

    public void setHidePurRate(boolean hidePurRate) {
        this.hidePurRate = hidePurRate;
    }

    public boolean isModifyJobRate() {
        return modifyJobRate;
    }

    public void setModifyJobRate(boolean modifyJobRate) {
        this.modifyJobRate = modifyJobRate;
    }

    public boolean isModifyJobRateMaster() {
        return modifyJobRateMaster;
    }

    public void setModifyJobRateMaster(boolean modifyJobRateMaster) {
        this.modifyJobRateMaster = modifyJobRateMaster;
    }

    public boolean isPrintCheque() {
        return printCheque;
    }

    public void setPrintCheque(boolean printCheque) {
        this.printCheque = printCheque;
    }

    public boolean isPurOrderRateAdjustment() {
        return purOrderRateAdjustment;
    }

    public void setPurOrderRateAdjustment(boolean purOrderRateAdjustment) {
        this.purOrderRateAdjustment = purOrderRateAdjustment;
    }

    public boolean isPurchaseModify() {
        return purchaseModify;
    }

    public void setPurchaseModify(boolean purchaseModify) {
        this.purchaseModify = purchaseModify;
    }

    public boolean isPurchaseRateAdjustment() {
        return purchaseRateAdjustment;
    }

    public void setPurchaseRateAdjustment(boolean purchaseRateAdjustment) {
        this.purchaseRateAdjustment = purchaseRateAdjustment;
    }

    public boolean isRateInBatch() {
        return rateInBatch;
    }

    public void setRateInBatch(boolean rateInBatch) {
        this.rateInBatch = rateInBatch;
    }

    public boolean isReportPrinting() {
        return reportPrinting;
    }

    public void setReportPrinting(boolean reportPrinting) {
        this.reportPrinting = reportPrinting;
    }

    public boolean isRestrictMaxVoucherAmount() {
        return restrictMaxVoucherAmount;
    }

    public void setRestrictMaxVoucherAmount(boolean restrictMaxVoucherAmount) {
        this.restrictMaxVoucherAmount = restrictMaxVoucherAmount;
    }

    public boolean isSaleOrderRateAdjustment() {
        return saleOrderRateAdjustment;
    }

    public void setSaleOrderRateAdjustment(boolean saleOrderRateAdjustment) {
        this.saleOrderRateAdjustment = saleOrderRateAdjustment;
    }

    public boolean isSaleRateAdjustment() {
        return saleRateAdjustment;
    }

    public void setSaleRateAdjustment(boolean saleRateAdjustment) {
        this.saleRateAdjustment = saleRateAdjustment;
    }

    public boolean isSaveOptions() {
        return saveOptions;
    }

    public void setSaveOptions(boolean saveOptions) {
        this.saveOptions = saveOptions;
    }

    public boolean isShowAccountBalance() {
        return showAccountBalance;
    }

    public void setShowAccountBalance(boolean showAccountBalance) {
        this.showAccountBalance = showAccountBalance;
    }

    public boolean isShowInvoiceDetails() {
        return showInvoiceDetails;
    }

    public void setShowInvoiceDetails(boolean showInvoiceDetails) {
        this.showInvoiceDetails = showInvoiceDetails;
    }

    public boolean isStrict() {
        return strict;
    }

    public void setStrict(boolean strict) {
        this.strict = strict;
    }

    public boolean isUnacceptedSaleModify() {
        return unacceptedSaleModify;
    }

    public void setUnacceptedSaleModify(boolean unacceptedSaleModify) {
        this.unacceptedSaleModify = unacceptedSaleModify;
    }

    public boolean isVoucherDelete() {
        return voucherDelete;
    }

    public void setVoucherDelete(boolean voucherDelete) {
        this.voucherDelete = voucherDelete;
    }

    public boolean isVoucherModify() {
        return voucherModify;
    }

    public void setVoucherModify(boolean voucherModify) {
        this.voucherModify = voucherModify;
    }

    public boolean isVoucherPrinting() {
        return voucherPrinting;
    }

    public void setVoucherPrinting(boolean voucherPrinting) {
        this.voucherPrinting = voucherPrinting;
    }

    public void setMaxCount(long maxCount) {
        this.maxCount = maxCount;
    }

    public void setMaxRows(long maxRows) {
        this.maxRows = maxRows;
    }

    public void setMenuOption(Object menuOption) {
        this.menuOption = menuOption;
    }

    public String getOldName() {
        return oldName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public void setRateId(BigDecimal rateId) {
        this.rateId = rateId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
