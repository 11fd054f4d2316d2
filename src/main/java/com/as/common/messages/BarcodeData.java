/*
 * Describes one barcode label configuration: identifiers (id, custom id, kind), what is encoded
 * and how it is laid out (barcode, barcode type, format, name, print mode, print type, size), and
 * a group of boolean switches, one per detail its name gives. Every field except barcode and
 * printMode has a getter and setter pair; those two can only be read, so on a new instance
 * getBarcode returns null and getPrintMode returns 0. Nothing here validates or links the fields;
 * each accessor reads or writes its own field alone.
 */
package com.as.common.messages;

/**
 * A barcode data record exchanged with the server.
 */
public class BarcodeData extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * id is a long while customId below is an int, so the two cannot hold the same range of
     * values; both read 0 until set.
     */
    private long id;
    /**
     * getBarcode has no matching setter in this class, so a freshly built instance keeps this
     * null.
     */
    private String barcode;
    private Object barcodeType;
    private int customId;
    private Object format;
    private Object name;
    /**
     * printMode likewise has only a getter and reads 0 on a new instance.
     */
    private int printMode;
    private Object printType;
    private Object size;
    /**
     * Each switch below starts false and has its own is/set pair; setting one never changes
     * another.
     */
    private boolean checkMrp;
    private boolean custCare;
    private boolean dateAsNumber;
    private boolean includeRemarks;
    private boolean invoiceNum;
    private boolean measureUnit;
    private boolean mrpInBarcode;
    /**
     * printBarCodeValue and printBarcode differ only in spelling and case but are separate flags
     * with separate accessors (isPrintBarCodeValue, isPrintBarcode), so check which one a caller
     * means before changing either.
     */
    private boolean printBarCodeValue;
    private boolean printBarcode;
    private boolean printBatch;
    private boolean printBorder;
    /**
     * printCompName and printCongName are likewise two independent flags despite their similar
     * names.
     */
    private boolean printCompName;
    private boolean printCongName;
    private boolean printDate;
    private boolean printItemDesc;
    private boolean printMrp;
    private boolean showSupplier;
    /**
     * kind is a plain int with no range check; setKind stores any value, and an unset kind reads
     * 0.
     */
    private int kind;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBarcode() {
        return barcode;
    }

    public Object getBarcodeType() {
        return barcodeType;
    }

    public void setBarcodeType(Object barcodeType) {
        this.barcodeType = barcodeType;
    }

    public int getCustomId() {
        return customId;
    }

    public void setCustomId(int customId) {
        this.customId = customId;
    }

    public Object getFormat() {
        return format;
    }

    public void setFormat(Object format) {
        this.format = format;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public int getPrintMode() {
        return printMode;
    }

    public Object getPrintType() {
        return printType;
    }

    public void setPrintType(Object printType) {
        this.printType = printType;
    }

    public Object getSize() {
        return size;
    }

    public void setSize(Object size) {
        this.size = size;
    }

    public boolean isCheckMrp() {
        return checkMrp;
    }

    public void setCheckMrp(boolean checkMrp) {
        this.checkMrp = checkMrp;
    }

    public boolean isCustCare() {
        return custCare;
    }

    public void setCustCare(boolean custCare) {
        this.custCare = custCare;
    }

    public boolean isDateAsNumber() {
        return dateAsNumber;
    }

    public void setDateAsNumber(boolean dateAsNumber) {
        this.dateAsNumber = dateAsNumber;
    }

    public boolean isIncludeRemarks() {
        return includeRemarks;
    }

    public void setIncludeRemarks(boolean includeRemarks) {
        this.includeRemarks = includeRemarks;
    }

    public boolean isInvoiceNum() {
        return invoiceNum;
    }

    public void setInvoiceNum(boolean invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public boolean isMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(boolean measureUnit) {
        this.measureUnit = measureUnit;
    }

    public boolean isMrpInBarcode() {
        return mrpInBarcode;
    }

    public void setMrpInBarcode(boolean mrpInBarcode) {
        this.mrpInBarcode = mrpInBarcode;
    }

    public boolean isPrintBarCodeValue() {
        return printBarCodeValue;
    }

    public void setPrintBarCodeValue(boolean printBarCodeValue) {
        this.printBarCodeValue = printBarCodeValue;
    }

    public boolean isPrintBarcode() {
        return printBarcode;
    }

    public void setPrintBarcode(boolean printBarcode) {
        this.printBarcode = printBarcode;
    }

    public boolean isPrintBatch() {
        return printBatch;
    }

    public void setPrintBatch(boolean printBatch) {
        this.printBatch = printBatch;
    }

    public boolean isPrintBorder() {
        return printBorder;
    }

    public void setPrintBorder(boolean printBorder) {
        this.printBorder = printBorder;
    }

    public boolean isPrintCompName() {
        return printCompName;
    }

    public void setPrintCompName(boolean printCompName) {
        this.printCompName = printCompName;
    }

    public boolean isPrintCongName() {
        return printCongName;
    }

    public void setPrintCongName(boolean printCongName) {
        this.printCongName = printCongName;
    }

    public boolean isPrintDate() {
        return printDate;
    }

    public void setPrintDate(boolean printDate) {
        this.printDate = printDate;
    }

    public boolean isPrintItemDesc() {
        return printItemDesc;
    }

    public void setPrintItemDesc(boolean printItemDesc) {
        this.printItemDesc = printItemDesc;
    }

    public boolean isPrintMrp() {
        return printMrp;
    }

    public void setPrintMrp(boolean printMrp) {
        this.printMrp = printMrp;
    }

    public boolean isShowSupplier() {
        return showSupplier;
    }

    public void setShowSupplier(boolean showSupplier) {
        this.showSupplier = showSupplier;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }
}
