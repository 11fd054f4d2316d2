/*
 * Carries one invoice record for Java serialization: private fields behind getters and setters,
 * most of which store values unchanged. Two setters convert instead: setPlaceOfSupply(String)
 * takes the leading digits of the text as the int code, and setRate(Long) turns a whole number
 * into the BigDecimal rate. Each sits beside an overload taking the field's own type, so the
 * argument's static type decides which one runs.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * An invoice record record exchanged with the server.
 */
public class InvoiceRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private Object amount;
    private BigDecimal sortKey;
    private int taxRateId;
    private int itemId;
    private BigDecimal taxableValue;
    private Object accountId;
    private boolean billId;
    private BigDecimal cgst;
    private BigDecimal cgstAmount;
    private BigDecimal date;
    private Object flagMessage;
    private long flag_id;
    private String gstin;
    private long headerId;
    private int ho_id;
    private BigDecimal igst;
    private BigDecimal igstAmount;
    private String invoiceNumber;
    private BigDecimal invoiceValue;
    private long ledgerId;
    private boolean locationName;
    private Object originalTaxRateId;
    private String partyRef;
    /**
     * Holds the code from either setPlaceOfSupply overload; it is also 0 when never set or when
     * the text has no leading digits.
     */
    private int placeOfSupply;
    private int quantity;
    private Date referenceDate;
    private Object series;
    private BigDecimal sgst;
    private String sideRef;
    private Object sideType;
    private BigDecimal totalValue;
    private String type;
    private String voucherType;
    private String description;
    private Date invoiceDate;
    private String invoiceNo;
    private String invoiceType;
    private BigDecimal rate;
    private String userName;

    public Object getAmount() {
        return amount;
    }

    public BigDecimal getSortKey() {
        return sortKey;
    }

    public int getTaxRateId() {
        return taxRateId;
    }

    public void setTaxRateId(int taxRateId) {
        this.taxRateId = taxRateId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public BigDecimal getTaxableValue() {
        return taxableValue;
    }

    public void setTaxableValue(BigDecimal taxableValue) {
        this.taxableValue = taxableValue;
    }

    public Object getAccountId() {
        return accountId;
    }

    public boolean getBillId() {
        return billId;
    }

    public BigDecimal getCgst() {
        return cgst;
    }

    public void setCgst(BigDecimal cgst) {
        this.cgst = cgst;
    }

    public BigDecimal getCgstAmount() {
        return cgstAmount;
    }

    public void setCgstAmount(BigDecimal cgstAmount) {
        this.cgstAmount = cgstAmount;
    }

    public BigDecimal getDate() {
        return date;
    }

    public Object getFlagMessage() {
        return flagMessage;
    }

    public long getFlag_id() {
        return flag_id;
    }

    public String getGstin() {
        return gstin;
    }

    public void setGstin(String gstin) {
        this.gstin = gstin;
    }

    public long getHeaderId() {
        return headerId;
    }

    public int getHo_id() {
        return ho_id;
    }

    public BigDecimal getIgst() {
        return igst;
    }

    public void setIgst(BigDecimal igst) {
        this.igst = igst;
    }

    public BigDecimal getIgstAmount() {
        return igstAmount;
    }

    public void setIgstAmount(BigDecimal igstAmount) {
        this.igstAmount = igstAmount;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public BigDecimal getInvoiceValue() {
        return invoiceValue;
    }

    public void setInvoiceValue(BigDecimal invoiceValue) {
        this.invoiceValue = invoiceValue;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public boolean getLocationName() {
        return locationName;
    }

    public Object getOriginalTaxRateId() {
        return originalTaxRateId;
    }

    public String getPartyRef() {
        return partyRef;
    }

    public int getPlaceOfSupply() {
        return placeOfSupply;
    }

    public void setPlaceOfSupply(int placeOfSupply) {
        // Stores the code as given, with no range check, so negatives pass here though the String
        // overload can never produce one.
        this.placeOfSupply = placeOfSupply;
    }

    /**
     * Sets the place of supply from the portal's text "NN-State Name": the state code is the
     * leading digits; text without them gives 0.
     */
    public void setPlaceOfSupply(String placeOfSupply) {
        // Null becomes empty text and so the code 0 rather than a NullPointerException; trim drops
        // leading blanks so they do not end the digit scan at once.
        String text = placeOfSupply == null ? "" : placeOfSupply.trim();
        int end = 0;
        // Moves end past the run of leading digits: " 29-Name" trims to "29-Name", the scan stops
        // at '-' with end 2, and the code is 29. Character.isDigit also accepts non-ASCII decimal
        // digits, which Integer.parseInt reads as well.
        while (end < text.length() && Character.isDigit(text.charAt(end))) {
            end++;
        }
        // With no leading digit, as in "Name" or "-5", the code is 0; leading zeros vanish, so
        // "07-X" gives 7; a run above Integer.MAX_VALUE, such as "9999999999", makes parseInt
        // throw NumberFormatException.
        this.placeOfSupply = end == 0 ? 0 : Integer.parseInt(text.substring(0, end));
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Date getReferenceDate() {
        return referenceDate;
    }

    public Object getSeries() {
        return series;
    }

    public BigDecimal getSgst() {
        return sgst;
    }

    public void setSgst(BigDecimal sgst) {
        this.sgst = sgst;
    }

    public String getSideRef() {
        return sideRef;
    }

    public Object getSideType() {
        return sideType;
    }

    public BigDecimal getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(BigDecimal totalValue) {
        this.totalValue = totalValue;
    }

    public String getType() {
        return type;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Date getInvoiceDate() {
        return invoiceDate;
    }

    /**
     * Stores the caller's Date itself; Date is mutable, so changing that object afterwards changes
     * this record, and getInvoiceDate hands out the same object.
     */
    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public BigDecimal getRate() {
        return rate;
    }

    /**
     * Keeps the scale the value carries, so 5.00 stays 5.00; null clears the rate.
     */
    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    /** Sets a whole-number rate. */
    public void setRate(Long rate) {
        // BigDecimal.valueOf gives scale 0, so 5L stores 5, which compareTo finds equal to 5.00
        // while equals does not; null clears the rate. A bare null literal matches both setRate
        // overloads and does not compile without a cast, and an int argument fits neither, so pass
        // a long such as 5L.
        this.rate = rate == null ? null : BigDecimal.valueOf(rate);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
