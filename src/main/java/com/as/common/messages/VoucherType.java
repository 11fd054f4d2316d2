/*
 * Describes one voucher type for printing and entry on top of the print settings it extends: its
 * codes and ids, numeric modes, print template, decimal and rate settings, and a set of boolean
 * display flags. Most fields are only read through getters here, while category, format id, print
 * template, voucher kind and id can also be set. clone gives a copy whose scalar settings can
 * change without altering the instance it came from.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * A voucher type record exchanged with the server.
 */
public class VoucherType extends PrintSettings implements Cloneable {

    /**
     * Java serialization reads this as the stream version of the class, and changing it makes
     * earlier serialized instances fail to load.
     */
    private static final long serialVersionUID = 1L;

    private int category;
    /**
     * Unlike the int fields, code and type are Integer and can be null, and unboxing a null into
     * an int throws NullPointerException.
     */
    private Integer code;
    private int formatId;
    private Integer type;
    private int typeCode;
    private int actionType;
    /**
     * The header, footer and template objects are copied by reference in clone, so a change made
     * inside one of them shows through every copy.
     */
    private Object advanceFooter;
    private Object advanceHeader;
    private Object advanceTemplate;
    private int alternateCode;
    private int baseCode;
    private int baseTypeId;
    private int copies;
    private Object decimalsA;
    private Object decimalsB;
    private int displayMode;
    private Object exchangeRate;
    /**
     * Factor and multiplier are BigDecimal, which is immutable, so a clone can share them with the
     * original without one changing the other.
     */
    private BigDecimal factor;
    private int groupMode;
    private Object id;
    private int mode;
    private BigDecimal multiplier;
    private Object primaryLabelMode;
    private int printTemplate;
    private Object secondaryLabelMode;
    private int subMode;
    private int typeId;
    private int unitDisplayMode;
    private int voucherKind;
    /**
     * Every boolean flag reads false until set, since Java defaults boolean fields to false.
     */
    private boolean adjustments;
    private boolean annexure;
    private boolean additionsHidden;
    private boolean detailed;
    private boolean itemWise;
    private boolean lineTextShown;
    private boolean mergeLines;
    private boolean printZeroItem;
    private boolean prioritySorted;
    private boolean subledgerNameShown;
    private boolean symbolShown;
    private boolean taxInvoice;
    private boolean unpaged;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public Integer getCode() {
        return code;
    }

    public int getFormatId() {
        return formatId;
    }

    public void setFormatId(int formatId) {
        this.formatId = formatId;
    }

    public Integer getType() {
        return type;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public int getActionType() {
        return actionType;
    }

    public Object getAdvanceFooter() {
        return advanceFooter;
    }

    public Object getAdvanceHeader() {
        return advanceHeader;
    }

    public Object getAdvanceTemplate() {
        return advanceTemplate;
    }

    public int getAlternateCode() {
        return alternateCode;
    }

    public int getBaseCode() {
        return baseCode;
    }

    public int getBaseTypeId() {
        return baseTypeId;
    }

    public int getCopies() {
        return copies;
    }

    public Object getDecimalsA() {
        return decimalsA;
    }

    public Object getDecimalsB() {
        return decimalsB;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public Object getExchangeRate() {
        return exchangeRate;
    }

    /**
     * Null until set, so arithmetic on the returned value must handle that case.
     */
    public BigDecimal getFactor() {
        return factor;
    }

    public int getGroupMode() {
        return groupMode;
    }

    public Object getId() {
        return id;
    }

    public int getMode() {
        return mode;
    }

    public BigDecimal getMultiplier() {
        return multiplier;
    }

    public Object getPrimaryLabelMode() {
        return primaryLabelMode;
    }

    public int getPrintTemplate() {
        return printTemplate;
    }

    public void setPrintTemplate(int printTemplate) {
        this.printTemplate = printTemplate;
    }

    public Object getSecondaryLabelMode() {
        return secondaryLabelMode;
    }

    public int getSubMode() {
        return subMode;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getUnitDisplayMode() {
        return unitDisplayMode;
    }

    public int getVoucherKind() {
        return voucherKind;
    }

    /**
     * Changes only this instance, so calling it on a clone leaves the original's kind unchanged
     * because int fields are copied by value.
     */
    public void setVoucherKind(int voucherKind) {
        this.voucherKind = voucherKind;
    }

    public boolean hasAdjustments() {
        return adjustments;
    }

    public boolean hasAnnexure() {
        return annexure;
    }

    public boolean isAdditionsHidden() {
        return additionsHidden;
    }

    public boolean isDetailed() {
        return detailed;
    }

    public boolean isItemWise() {
        return itemWise;
    }

    public boolean isLineTextShown() {
        return lineTextShown;
    }

    public boolean isMergeLines() {
        return mergeLines;
    }

    public boolean isPrintZeroItem() {
        return printZeroItem;
    }

    public boolean isPrioritySorted() {
        return prioritySorted;
    }

    public boolean isSubledgerNameShown() {
        return subledgerNameShown;
    }

    public boolean isSymbolShown() {
        return symbolShown;
    }

    public boolean isTaxInvoice() {
        return taxInvoice;
    }

    public boolean isUnpaged() {
        return unpaged;
    }

    private boolean ignoresApproval;
    private boolean showAltAmount;
    private boolean showAmount;
    private boolean showItemGroup;
    private boolean showLineNotesA;
    private boolean showLineNotesB;
    private boolean showsBookTo;

    public boolean ignoresApproval() {
        return ignoresApproval;
    }

    public boolean showAltAmount() {
        return showAltAmount;
    }

    public boolean showAmount() {
        return showAmount;
    }

    public boolean showItemGroup() {
        return showItemGroup;
    }

    public boolean showLineNotesA() {
        return showLineNotesA;
    }

    public boolean showLineNotesB() {
        return showLineNotesB;
    }

    public boolean showsBookTo() {
        return showsBookTo;
    }

    /** A shallow copy, so a print can change its kind without touching the cached voucher type. */
    @Override
    public VoucherType clone() {
        // super.clone, when it reaches Object.clone, copies every field value into a new object of
        // the same runtime class. The checked CloneNotSupportedException is rethrown as
        // AssertionError, so callers need no try block.
        try {
            return (VoucherType) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Replaces only this instance's id, and a clone made earlier keeps the old one.
     */
    public void setId(Object id) {
        this.id = id;
    }
}
