/*
 * Carries a flat set of client options as one message object: whole-number codes, on/off flags,
 * one long ledger id and several values typed only as Object. Every accessor reads or writes
 * exactly one private field, with no validation, conversion or side effect, so whatever a caller
 * sets is exactly what a later getter returns. Until set, int fields read 0, the long reads 0,
 * booleans read false and Object fields read null. Any further state comes from the inherited
 * com.as.common.AdjustmentEntry.
 */
package com.as.common.messages;

/**
 * An active message exchanged with the server.
 */
public class ActiveMessage extends com.as.common.AdjustmentEntry {

    /**
     * Fixed serialization version. Java serialization compares this value when it reads a stream,
     * and a mismatch makes loading fail with InvalidClassException. Changing it therefore cuts off
     * every instance written with the old value, even if the fields still match.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The mode and option codes are plain ints. Nothing here limits their range, so any int,
     * including negatives, is stored and returned unchanged. An unset code reads 0, the same as
     * one set to 0.
     */
    private int alreadyUsedMode;
    /**
     * Typed as Object, so the setter accepts any value, including null, and the getter returns it
     * uncast. A reader must know the type the writer stored; a wrong cast fails only at the
     * reader, with ClassCastException.
     */
    private Object amountFigure;
    private int batchStyle;
    private int checkOutOption;
    /**
     * Held separately from saleGstType and purGstType, and nothing here falls back from one of
     * these fields to another.
     */
    private int defaultGstType;
    private int groupDiscountMode;
    /**
     * The focus-policy ints form one family, one field per document kind (group tax, issue slip,
     * job rate, purchase, purchase order, sale, sale order). Each is set on its own, so changing
     * one leaves the others untouched.
     */
    private int groupTaxFocusPolicy;
    private int issueSlipFocusPolicy;
    private int jobRateFocusPolicy;
    private int lastInvoices;
    /**
     * The only long field. It reads 0 until setLedgerId is called, so this class cannot tell an
     * unset ledger from one deliberately set to 0.
     */
    private long ledgerId;
    private int mode;
    private int nameCase;
    private int optionalItemAdjustment;
    private int orderConversion;
    private int outItemBasis;
    private int priceListIndex;
    private Object purFreeOption;
    /**
     * Purchase and sale settings come in parallel pairs: purGstType/saleGstType,
     * purRateBase/saleRateBase, purRoundOff/saleRoundOff and purFreeOption/saleFreeOption. Each
     * half is stored separately and never copied to the other here, so a purchase value must be
     * set even when it matches the sale value.
     */
    private int purGstType;
    private int purRateBase;
    private Object purRateOption;
    private Object purRoundOff;
    private int purchaseFocusPolicy;
    private int purchaseOrderConversion;
    private int purchaseOrderFocusPolicy;
    /**
     * rateOption is a field of its own beside purRateOption, and neither is filled from the other.
     */
    private Object rateOption;
    private int saleFocusPolicy;
    private Object saleFreeOption;
    private int saleGstType;
    private int saleOrderFocusPolicy;
    private int saleOrderSeries;
    private int saleRateBase;
    private Object saleRoundOff;
    /**
     * saleStockAdjustment, stockAdjustment and optionalItemAdjustment are three independent ints;
     * none is derived from another here.
     */
    private int saleStockAdjustment;
    private int serviceSeries;
    private int stockAdjustment;
    private int stockCheckMode;
    private int touchButtons;
    private Object userId;
    /**
     * The boolean flags start false on a new instance. Each is read through an is-prefixed getter,
     * the JavaBeans naming form for boolean properties.
     */
    private boolean accountAcceptInfo;
    private boolean autoBundle;
    private boolean autoCashAccept;
    private boolean currentInvoice;
    private boolean displayMaxOutput;
    private boolean flexOrder;
    private boolean mandatoryReceiptBook;
    private boolean multipleVoucher;
    private boolean orderDuplicate;
    private boolean purAccept;
    private boolean saleDuplicate;
    private boolean saleReceipt;
    private boolean saleWithColBoy;
    private boolean showInvoiceInfo;
    private boolean showNegativeItems;
    private boolean showOnlyActiveProcess;
    private boolean updateOrderOnReturn;
    private boolean voucherPopup;
    /**
     * Starts false; setModifyRequest is the only code here that changes it.
     */
    private boolean modifyRequest;

    public int getAlreadyUsedMode() {
        return alreadyUsedMode;
    }

    public void setAlreadyUsedMode(int alreadyUsedMode) {
        this.alreadyUsedMode = alreadyUsedMode;
    }

    public Object getAmountFigure() {
        return amountFigure;
    }

    public void setAmountFigure(Object amountFigure) {
        this.amountFigure = amountFigure;
    }

    public int getBatchStyle() {
        return batchStyle;
    }

    public void setBatchStyle(int batchStyle) {
        this.batchStyle = batchStyle;
    }

    public int getCheckOutOption() {
        return checkOutOption;
    }

    public void setCheckOutOption(int checkOutOption) {
        this.checkOutOption = checkOutOption;
    }

    /**
     * Returns the stored code as is; no default other than the int default of 0 is applied.
     */
    public int getDefaultGstType() {
        return defaultGstType;
    }

    public int getGroupDiscountMode() {
        return groupDiscountMode;
    }

    public void setGroupDiscountMode(int groupDiscountMode) {
        this.groupDiscountMode = groupDiscountMode;
    }

    public int getGroupTaxFocusPolicy() {
        return groupTaxFocusPolicy;
    }

    public void setGroupTaxFocusPolicy(int groupTaxFocusPolicy) {
        this.groupTaxFocusPolicy = groupTaxFocusPolicy;
    }

    public int getIssueSlipFocusPolicy() {
        return issueSlipFocusPolicy;
    }

    public void setIssueSlipFocusPolicy(int issueSlipFocusPolicy) {
        this.issueSlipFocusPolicy = issueSlipFocusPolicy;
    }

    public int getJobRateFocusPolicy() {
        return jobRateFocusPolicy;
    }

    public void setJobRateFocusPolicy(int jobRateFocusPolicy) {
        this.jobRateFocusPolicy = jobRateFocusPolicy;
    }

    public int getLastInvoices() {
        return lastInvoices;
    }

    public void setLastInvoices(int lastInvoices) {
        this.lastInvoices = lastInvoices;
    }

    /**
     * Returns 0 on a new instance.
     */
    public long getLedgerId() {
        return ledgerId;
    }

    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    /**
     * Returns the raw mode code, which is 0 both when unset and when set to 0.
     */
    public int getMode() {
        return mode;
    }

    public int getNameCase() {
        return nameCase;
    }

    public void setNameCase(int nameCase) {
        this.nameCase = nameCase;
    }

    public int getOptionalItemAdjustment() {
        return optionalItemAdjustment;
    }

    public void setOptionalItemAdjustment(int optionalItemAdjustment) {
        this.optionalItemAdjustment = optionalItemAdjustment;
    }

    public int getOrderConversion() {
        return orderConversion;
    }

    public void setOrderConversion(int orderConversion) {
        this.orderConversion = orderConversion;
    }

    public int getOutItemBasis() {
        return outItemBasis;
    }

    public void setOutItemBasis(int outItemBasis) {
        this.outItemBasis = outItemBasis;
    }

    /**
     * Returns the stored index unchecked; nothing here ties it to the bounds of any list.
     */
    public int getPriceListIndex() {
        return priceListIndex;
    }

    public void setPriceListIndex(int priceListIndex) {
        this.priceListIndex = priceListIndex;
    }

    public Object getPurFreeOption() {
        return purFreeOption;
    }

    public void setPurFreeOption(Object purFreeOption) {
        this.purFreeOption = purFreeOption;
    }

    public int getPurGstType() {
        return purGstType;
    }

    public void setPurGstType(int purGstType) {
        this.purGstType = purGstType;
    }

    public int getPurRateBase() {
        return purRateBase;
    }

    public void setPurRateBase(int purRateBase) {
        this.purRateBase = purRateBase;
    }

    public Object getPurRateOption() {
        return purRateOption;
    }

    public void setPurRateOption(Object purRateOption) {
        this.purRateOption = purRateOption;
    }

    public Object getPurRoundOff() {
        return purRoundOff;
    }

    public void setPurRoundOff(Object purRoundOff) {
        this.purRoundOff = purRoundOff;
    }

    public int getPurchaseFocusPolicy() {
        return purchaseFocusPolicy;
    }

    public void setPurchaseFocusPolicy(int purchaseFocusPolicy) {
        this.purchaseFocusPolicy = purchaseFocusPolicy;
    }

    public int getPurchaseOrderConversion() {
        return purchaseOrderConversion;
    }

    public void setPurchaseOrderConversion(int purchaseOrderConversion) {
        this.purchaseOrderConversion = purchaseOrderConversion;
    }

    public int getPurchaseOrderFocusPolicy() {
        return purchaseOrderFocusPolicy;
    }

    public void setPurchaseOrderFocusPolicy(int purchaseOrderFocusPolicy) {
        this.purchaseOrderFocusPolicy = purchaseOrderFocusPolicy;
    }

    public Object getRateOption() {
        return rateOption;
    }

    public void setRateOption(Object rateOption) {
        this.rateOption = rateOption;
    }

    /**
     * Returns the sale policy only; the sale-order policy is a separate field.
     */
    public int getSaleFocusPolicy() {
        return saleFocusPolicy;
    }

    public void setSaleFocusPolicy(int saleFocusPolicy) {
        this.saleFocusPolicy = saleFocusPolicy;
    }

    public Object getSaleFreeOption() {
        return saleFreeOption;
    }

    public void setSaleFreeOption(Object saleFreeOption) {
        this.saleFreeOption = saleFreeOption;
    }

    public int getSaleGstType() {
        return saleGstType;
    }

    public void setSaleGstType(int saleGstType) {
        this.saleGstType = saleGstType;
    }

    public int getSaleOrderFocusPolicy() {
        return saleOrderFocusPolicy;
    }

    public void setSaleOrderFocusPolicy(int saleOrderFocusPolicy) {
        this.saleOrderFocusPolicy = saleOrderFocusPolicy;
    }

    public int getSaleOrderSeries() {
        return saleOrderSeries;
    }

    public void setSaleOrderSeries(int saleOrderSeries) {
        this.saleOrderSeries = saleOrderSeries;
    }

    public int getSaleRateBase() {
        return saleRateBase;
    }

    public void setSaleRateBase(int saleRateBase) {
        this.saleRateBase = saleRateBase;
    }

    public Object getSaleRoundOff() {
        return saleRoundOff;
    }

    public void setSaleRoundOff(Object saleRoundOff) {
        this.saleRoundOff = saleRoundOff;
    }

    public int getSaleStockAdjustment() {
        return saleStockAdjustment;
    }

    public void setSaleStockAdjustment(int saleStockAdjustment) {
        this.saleStockAdjustment = saleStockAdjustment;
    }

    public int getServiceSeries() {
        return serviceSeries;
    }

    public void setServiceSeries(int serviceSeries) {
        this.serviceSeries = serviceSeries;
    }

    public int getStockAdjustment() {
        return stockAdjustment;
    }

    public void setStockAdjustment(int stockAdjustment) {
        this.stockAdjustment = stockAdjustment;
    }

    public int getStockCheckMode() {
        return stockCheckMode;
    }

    public void setStockCheckMode(int stockCheckMode) {
        this.stockCheckMode = stockCheckMode;
    }

    public int getTouchButtons() {
        return touchButtons;
    }

    public void setTouchButtons(int touchButtons) {
        this.touchButtons = touchButtons;
    }

    /**
     * Returns the stored object itself, not a copy, so any mutable value is shared with whoever
     * set it.
     */
    public Object getUserId() {
        return userId;
    }

    /**
     * Accepts null and values of any type; a later getUserId returns exactly this reference.
     */
    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public boolean isAccountAcceptInfo() {
        return accountAcceptInfo;
    }

    public void setAccountAcceptInfo(boolean accountAcceptInfo) {
        this.accountAcceptInfo = accountAcceptInfo;
    }

    public boolean isAutoBundle() {
        return autoBundle;
    }

    public void setAutoBundle(boolean autoBundle) {
        this.autoBundle = autoBundle;
    }

    public boolean isAutoCashAccept() {
        return autoCashAccept;
    }

    public void setAutoCashAccept(boolean autoCashAccept) {
        this.autoCashAccept = autoCashAccept;
    }

    /**
     * Returns false until setCurrentInvoice(true) is called.
     */
    public boolean isCurrentInvoice() {
        return currentInvoice;
    }

    public void setCurrentInvoice(boolean currentInvoice) {
        this.currentInvoice = currentInvoice;
    }

    public boolean isDisplayMaxOutput() {
        return displayMaxOutput;
    }

    public void setDisplayMaxOutput(boolean displayMaxOutput) {
        this.displayMaxOutput = displayMaxOutput;
    }

    public boolean isFlexOrder() {
        return flexOrder;
    }

    public void setFlexOrder(boolean flexOrder) {
        this.flexOrder = flexOrder;
    }

    public boolean isMandatoryReceiptBook() {
        return mandatoryReceiptBook;
    }

    public void setMandatoryReceiptBook(boolean mandatoryReceiptBook) {
        this.mandatoryReceiptBook = mandatoryReceiptBook;
    }

    public boolean isMultipleVoucher() {
        return multipleVoucher;
    }

    public void setMultipleVoucher(boolean multipleVoucher) {
        this.multipleVoucher = multipleVoucher;
    }

    public boolean isOrderDuplicate() {
        return orderDuplicate;
    }

    public void setOrderDuplicate(boolean orderDuplicate) {
        this.orderDuplicate = orderDuplicate;
    }

    public boolean isPurAccept() {
        return purAccept;
    }

    public void setPurAccept(boolean purAccept) {
        this.purAccept = purAccept;
    }

    public boolean isSaleDuplicate() {
        return saleDuplicate;
    }

    public void setSaleDuplicate(boolean saleDuplicate) {
        this.saleDuplicate = saleDuplicate;
    }

    public boolean isSaleReceipt() {
        return saleReceipt;
    }

    /**
     * Stores the flag on its own; saleDuplicate and the other sale flags keep their values.
     */
    public void setSaleReceipt(boolean saleReceipt) {
        this.saleReceipt = saleReceipt;
    }

    public boolean isSaleWithColBoy() {
        return saleWithColBoy;
    }

    public void setSaleWithColBoy(boolean saleWithColBoy) {
        this.saleWithColBoy = saleWithColBoy;
    }

    public boolean isShowInvoiceInfo() {
        return showInvoiceInfo;
    }

    public void setShowInvoiceInfo(boolean showInvoiceInfo) {
        this.showInvoiceInfo = showInvoiceInfo;
    }

    public boolean isShowNegativeItems() {
        return showNegativeItems;
    }

    public void setShowNegativeItems(boolean showNegativeItems) {
        this.showNegativeItems = showNegativeItems;
    }

    public boolean isShowOnlyActiveProcess() {
        return showOnlyActiveProcess;
    }

    public void setShowOnlyActiveProcess(boolean showOnlyActiveProcess) {
        this.showOnlyActiveProcess = showOnlyActiveProcess;
    }

    public boolean isUpdateOrderOnReturn() {
        return updateOrderOnReturn;
    }

    public void setUpdateOrderOnReturn(boolean updateOrderOnReturn) {
        this.updateOrderOnReturn = updateOrderOnReturn;
    }

    public boolean isVoucherPopup() {
        return voucherPopup;
    }

    public void setVoucherPopup(boolean voucherPopup) {
        this.voucherPopup = voucherPopup;
    }

    /**
     * A later call overwrites the flag, so the last value set wins.
     */
    public void setModifyRequest(boolean modifyRequest) {
        this.modifyRequest = modifyRequest;
    }
}
