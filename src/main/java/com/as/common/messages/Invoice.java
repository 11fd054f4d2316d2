/*
 * Holds one invoice as a message: money as BigDecimal, ids and numbers mostly as long, line and
 * charge collections as raw Vectors, linked party, book and transport records, and many loosely
 * typed Object fields. Each accessor reads or writes one private field with no checks. Three pairs
 * of accessors share a field: getLineItems/setLineItems alias lines, getPartyId reads accountId
 * and getInvoiceId reads id. The two setType overloads write different fields. A new instance
 * carries empty TransportDetails and TransportDetail objects; every other reference field starts
 * null and every numeric primitive starts 0.
 */
package com.as.common.messages;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * An invoice record exchanged with the server.
 */
public class Invoice extends com.as.common.AdjustmentEntry {

    /**
     * Fixed serialization version. Java serialization rejects a stream whose value differs, with
     * InvalidClassException, so changing it breaks loading of invoices written before the change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A raw Vector that backs both getLines/setLines and getLineItems/setLineItems. The element
     * type is unchecked, so anything a caller adds is accepted and readers must cast.
     */
    private Vector lines;
    /**
     * Money fields start null rather than zero, so arithmetic on an unset amount throws
     * NullPointerException. Compare them with compareTo, not equals: BigDecimal.equals also
     * compares scale, so 2.0 and 2.00 are unequal under equals but equal under compareTo.
     */
    private BigDecimal netAmount;
    /**
     * java.sql.Date is mutable and setDate keeps the caller's object. A later setTime on that
     * object therefore changes this invoice's date too.
     */
    private java.sql.Date date;
    private BigDecimal grossAmount;
    private Vector items;
    private BigDecimal taxAmount;
    /**
     * Backs both getAccountId and getPartyId. After setAccountId(42) both return 42; before any
     * call both return 0.
     */
    private long accountId;
    private Object otherCharges;
    private String voucherTypeId;
    private boolean modifyRequest;
    private Vector adjustments;
    private BigDecimal amount;
    /**
     * A boxed Integer, so it can hold null; unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer billNo;
    private long bookId;
    private Object currency;
    private long customerId;
    /**
     * Created together with the invoice and never reassigned here, so on a new instance getDetails
     * returns an object that can be filled in without a null check.
     */
    private TransportDetails details = new TransportDetails();
    private BigDecimal discount;
    private String documentNo;
    private Object freight;
    private String msg_key;
    private Object number;
    private Object orderDate;
    private String orderNo;
    private Object placeOfSupply;
    private Object returnType;
    private BigDecimal roundOff;
    private long series;
    private Object taxableAmount;
    private BigDecimal totalAmount;
    private String userName;
    private boolean deletionRequest;
    private BigDecimal taxTotal;
    private Object additionalAmount;
    private Vector additions;
    private Object address;
    private Object adjustment;
    private long agentId;
    private Object agentName;
    private Object approvalFlag;
    private Object approvalStatus;
    private long approvedAmount;
    private Object assessableValue;
    private Object balance;
    private Object baseAmount;
    private Object billDate;
    private BookEntry book;
    private long branchId;
    private Object branchName;
    private long brokerId;
    private Object challanDate;
    private Object challanNo;
    private Vector charges;
    private Object checkedBy;
    private long companyId;
    private Object consignee;
    private Party contact;
    private long createdBy;
    private Object currencyFormat;
    private String debitNoteNo;
    private Object despatchMode;
    private Object destination;
    /**
     * Fully qualified because inside this file the simple name Invoice means this class. This
     * field holds the com.as.common type of the same name instead.
     */
    private com.as.common.Invoice dispatch;
    private Object distance;
    private Object docDate;
    private Object docPrefix;
    private Object docSeries;
    private Object docSuffix;
    private Object dueDate;
    private String email;
    private BigDecimal exchangeRate;
    private String failMessage;
    private long firstTaxId;
    private Object freightAmount;
    /**
     * Same type as this class, so one invoice can hold another here, and nothing in this class
     * bounds that nesting.
     */
    private Invoice futureOrder;
    private Object fy_from_date;
    /**
     * Boxed Long behind getId, setId and getInvoiceId. Null is a valid stored value, and unboxing
     * it to a long throws NullPointerException.
     */
    private Long id;
    private Object invoiceDate;
    private long invoiceNo;
    private Vector itemTransactionData;
    private Vector itemTransactions;
    private long ledgerId;
    private String loginName;
    private Object lrNo;
    /**
     * Boxed like billNo, so it may be null where an int could not be.
     */
    private Integer manualNumber;
    private Object modifiedBy;
    private Object narration;
    private String note;
    private Object oldName;
    private Object orderDetails;
    private Object orderId;
    private String orderNumber;
    private String orderType;
    private Object otherTaxAmount;
    private Object otherTaxableAmount;
    private Object packingCharges;
    private Party party;
    private Object partyCode;
    private Object paymentTerms;
    private Object preparedBy;
    private Object priceListId;
    private String reference;
    private String remarks;
    /**
     * Reads 0 until setResponseCode is called, so 0 cannot be told apart from an unset code.
     */
    private int responseCode;
    private Object roundOffAmount;
    private long secondTaxId;
    private Object secondTaxRateId;
    private Object seriesId;
    private BigDecimal sortKey;
    private long state;
    private Object stateCode;
    private Object stateId;
    private int status;
    private Object storeId;
    private BigDecimal subSortKey;
    private com.as.common.OrderItem summary;
    private BigDecimal tax1Amount;
    private BigDecimal tax2Amount;
    private long taxRateId;
    private long taxableAmountId;
    private Object terms;
    private BigDecimal total;
    private String transMode;
    private long transactionDate;
    private StockTransfer transport;
    /**
     * Also created with the invoice and never reassigned here. It is distinct from details
     * (TransportDetails, plural) and from transport, which is a StockTransfer.
     */
    private TransportDetail transportDetail = new TransportDetail();
    /**
     * The int code written by setType(int). setType(String) does not touch it.
     */
    private int type;
    /**
     * Written only by the String overload of setType. setType("PO_TO_SO") stores that string here
     * and leaves getType() as it was, for example still 0 on a new invoice.
     */
    private String requestKind;
    private Object vehicleNo;
    private Object visitorId;
    private int voucherCode;
    private Object voucherNo;
    private long voucherNumber;
    private boolean duplicateRequest;
    private Object accountCode;
    private BigDecimal adjustmentAmount;
    private long baseId;
    private String cashSale;
    private Object centre;
    private long discountLedgerId;
    private BigDecimal discountTotal;
    private long discountTypeId;
    private boolean draft;
    private BigDecimal grandTotal;
    private Object jobWorker;
    private long modifyRecordId;
    private String moduleName;
    private long parentId;
    private long poNumber;
    private boolean printRequired;
    private long referenceId;
    private long saleBookId;
    private long sapOrderNumber;
    private long tax1Id;
    private long tax2Id;
    private long taxBaseId;
    private long taxId;
    private long taxLedgerId;
    private long taxParentId;
    private long taxTypeId;
    private BigDecimal taxValue;
    private BigDecimal totalValue;

    /**
     * Returns the stored Vector itself, so a caller that adds or removes elements changes this
     * invoice's lines directly. Returns null until a Vector is set.
     */
    public Vector getLines() {
        return lines;
    }

    public void setLines(Vector lines) {
        this.lines = lines;
    }

    public BigDecimal getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(BigDecimal netAmount) {
        this.netAmount = netAmount;
    }

    /**
     * Reads the same field as getLines, so both getters always return the identical object.
     */
    public Vector getLineItems() {
        return lines;
    }

    /**
     * Replaces lines for both accessor pairs at once. A following getLines returns this same
     * Vector.
     */
    public void setLineItems(Vector lines) {
        this.lines = lines;
    }

    /** The party: the account the sale and purchase windows set. */
    public long getPartyId() {
        return accountId;
    }

    public java.sql.Date getDate() {
        return date;
    }

    public void setDate(java.sql.Date date) {
        this.date = date;
    }

    public BigDecimal getGrossAmount() {
        return grossAmount;
    }

    public void setGrossAmount(BigDecimal grossAmount) {
        this.grossAmount = grossAmount;
    }

    public Vector getItems() {
        return items;
    }

    public void setItems(Vector items) {
        this.items = items;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public long getAccountId() {
        return accountId;
    }

    /**
     * Also changes what getPartyId returns, since both read this one field.
     */
    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public Object getOtherCharges() {
        return otherCharges;
    }

    public String getVoucherTypeId() {
        return voucherTypeId;
    }

    public void setVoucherTypeId(String voucherTypeId) {
        this.voucherTypeId = voucherTypeId;
    }

    public boolean isModifyRequest() {
        return modifyRequest;
    }

    public void setModifyRequest(boolean modifyRequest) {
        this.modifyRequest = modifyRequest;
    }

    /**
     * Returns the live Vector, not a copy. Changes made through it are visible to every holder of
     * this invoice.
     */
    public Vector getAdjustments() {
        return adjustments;
    }

    public void setAdjustments(Vector adjustments) {
        this.adjustments = adjustments;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public Integer getBillNo() {
        return billNo;
    }

    public long getBookId() {
        return bookId;
    }

    /**
     * Sets only bookId; saleBookId and the book reference keep their own values.
     */
    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public Object getCurrency() {
        return currency;
    }

    public long getCustomerId() {
        return customerId;
    }

    /**
     * Returns the object created with the invoice, so callers fill it in place; no setter replaces
     * it.
     */
    public TransportDetails getDetails() {
        return details;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    /**
     * Stores the given discount unchanged. No total, net or gross amount is recomputed from it.
     */
    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public String getDocumentNo() {
        return documentNo;
    }

    public void setDocumentNo(String documentNo) {
        this.documentNo = documentNo;
    }

    public Object getFreight() {
        return freight;
    }

    public String getMsg_key() {
        return msg_key;
    }

    public Object getNumber() {
        return number;
    }

    public Object getOrderDate() {
        return orderDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Object getPlaceOfSupply() {
        return placeOfSupply;
    }

    public Object getReturnType() {
        return returnType;
    }

    public BigDecimal getRoundOff() {
        return roundOff;
    }

    /**
     * Stored as given, with no rounding or scale change; totals are not adjusted to include it.
     */
    public void setRoundOff(BigDecimal roundOff) {
        this.roundOff = roundOff;
    }

    public long getSeries() {
        return series;
    }

    public Object getTaxableAmount() {
        return taxableAmount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    /**
     * Sets totalAmount only. total, grandTotal and totalValue are separate fields and keep their
     * values.
     */
    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isDeletionRequest() {
        return deletionRequest;
    }

    /**
     * Not recomputed from tax1Amount or tax2Amount. The caller must keep the sum consistent if
     * that matters.
     */
    public void setTaxTotal(BigDecimal taxTotal) {
        this.taxTotal = taxTotal;
    }

    public BigDecimal getTaxTotal() {
        return taxTotal;
    }

    public Object getAdditionalAmount() {
        return additionalAmount;
    }

    public Vector getAdditions() {
        return additions;
    }

    public Object getAddress() {
        return address;
    }

    public Object getAdjustment() {
        return adjustment;
    }

    public long getAgentId() {
        return agentId;
    }

    public void setAgentId(long agentId) {
        this.agentId = agentId;
    }

    public Object getAgentName() {
        return agentName;
    }

    public Object getApprovalFlag() {
        return approvalFlag;
    }

    public Object getApprovalStatus() {
        return approvalStatus;
    }

    public long getApprovedAmount() {
        return approvedAmount;
    }

    public Object getAssessableValue() {
        return assessableValue;
    }

    public Object getBalance() {
        return balance;
    }

    public Object getBaseAmount() {
        return baseAmount;
    }

    public Object getBillDate() {
        return billDate;
    }

    public BookEntry getBook() {
        return book;
    }

    public long getBranchId() {
        return branchId;
    }

    public Object getBranchName() {
        return branchName;
    }

    public long getBrokerId() {
        return brokerId;
    }

    public Object getChallanDate() {
        return challanDate;
    }

    public Object getChallanNo() {
        return challanNo;
    }

    public void setChallanNo(Object challanNo) {
        this.challanNo = challanNo;
    }

    public Vector getCharges() {
        return charges;
    }

    public Object getCheckedBy() {
        return checkedBy;
    }

    public long getCompanyId() {
        return companyId;
    }

    public Object getConsignee() {
        return consignee;
    }

    public Party getContact() {
        return contact;
    }

    public long getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(long createdBy) {
        this.createdBy = createdBy;
    }

    public Object getCurrencyFormat() {
        return currencyFormat;
    }

    public String getDebitNoteNo() {
        return debitNoteNo;
    }

    public Object getDespatchMode() {
        return despatchMode;
    }

    public Object getDestination() {
        return destination;
    }

    public com.as.common.Invoice getDispatch() {
        return dispatch;
    }

    public Object getDistance() {
        return distance;
    }

    public Object getDocDate() {
        return docDate;
    }

    public Object getDocPrefix() {
        return docPrefix;
    }

    public Object getDocSeries() {
        return docSeries;
    }

    public Object getDocSuffix() {
        return docSuffix;
    }

    public Object getDueDate() {
        return dueDate;
    }

    public String getEmail() {
        return email;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public String getFailMessage() {
        return failMessage;
    }

    public long getFirstTaxId() {
        return firstTaxId;
    }

    public Object getFreightAmount() {
        return freightAmount;
    }

    public Invoice getFutureOrder() {
        return futureOrder;
    }

    public Object getFy_from_date() {
        return fy_from_date;
    }

    public Long getId() {
        return id;
    }

    /**
     * Accepts null, after which getId and getInvoiceId both return null.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Object getInvoiceDate() {
        return invoiceDate;
    }

    /** The invoice's id, under the name the e-invoice request reads. */
    public Long getInvoiceId() {
        return id;
    }

    public long getInvoiceNo() {
        return invoiceNo;
    }

    /**
     * A primitive long, so it cannot be null; an unset invoice number reads 0.
     */
    public void setInvoiceNo(long invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public Vector getItemTransactionData() {
        return itemTransactionData;
    }

    public Vector getItemTransactions() {
        return itemTransactions;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public String getLoginName() {
        return loginName;
    }

    public Object getLrNo() {
        return lrNo;
    }

    public Integer getManualNumber() {
        return manualNumber;
    }

    public Object getModifiedBy() {
        return modifiedBy;
    }

    public Object getNarration() {
        return narration;
    }

    public String getNote() {
        return note;
    }

    public Object getOldName() {
        return oldName;
    }

    public Object getOrderDetails() {
        return orderDetails;
    }

    public Object getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * orderNumber is separate from orderNo and orderId, and setting it leaves those two untouched.
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderType() {
        return orderType;
    }

    public Object getOtherTaxAmount() {
        return otherTaxAmount;
    }

    public Object getOtherTaxableAmount() {
        return otherTaxableAmount;
    }

    public Object getPackingCharges() {
        return packingCharges;
    }

    public Party getParty() {
        return party;
    }

    public Object getPartyCode() {
        return partyCode;
    }

    public Object getPaymentTerms() {
        return paymentTerms;
    }

    public Object getPreparedBy() {
        return preparedBy;
    }

    public Object getPriceListId() {
        return priceListId;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * A last write wins; no check ties the code to status or failMessage.
     */
    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public Object getRoundOffAmount() {
        return roundOffAmount;
    }

    public long getSecondTaxId() {
        return secondTaxId;
    }

    public void setSecondTaxId(long secondTaxId) {
        this.secondTaxId = secondTaxId;
    }

    public Object getSecondTaxRateId() {
        return secondTaxRateId;
    }

    public Object getSeriesId() {
        return seriesId;
    }

    public BigDecimal getSortKey() {
        return sortKey;
    }

    public long getState() {
        return state;
    }

    public Object getStateCode() {
        return stateCode;
    }

    public Object getStateId() {
        return stateId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted; there is no check on the transition from the previous status.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public Object getStoreId() {
        return storeId;
    }

    public BigDecimal getSubSortKey() {
        return subSortKey;
    }

    public com.as.common.OrderItem getSummary() {
        return summary;
    }

    public BigDecimal getTax1Amount() {
        return tax1Amount;
    }

    /**
     * tax1Amount and tax2Amount are stored independently, and neither change updates taxTotal or
     * taxAmount.
     */
    public void setTax1Amount(BigDecimal tax1Amount) {
        this.tax1Amount = tax1Amount;
    }

    public BigDecimal getTax2Amount() {
        return tax2Amount;
    }

    public void setTax2Amount(BigDecimal tax2Amount) {
        this.tax2Amount = tax2Amount;
    }

    public long getTaxRateId() {
        return taxRateId;
    }

    public long getTaxableAmountId() {
        return taxableAmountId;
    }

    public Object getTerms() {
        return terms;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public String getTransMode() {
        return transMode;
    }

    public long getTransactionDate() {
        return transactionDate;
    }

    public StockTransfer getTransport() {
        return transport;
    }

    /**
     * Replaces the StockTransfer reference; it may be null, and transportDetail and details are
     * unaffected.
     */
    public void setTransport(StockTransfer transport) {
        this.transport = transport;
    }

    /**
     * Returns the object created with the invoice, non-null on a new instance, for filling in
     * place.
     */
    public TransportDetail getTransportDetail() {
        return transportDetail;
    }

    public int getType() {
        return type;
    }

    /**
     * Overload resolution picks this version for int arguments and the String version for strings
     * or a null literal, since null cannot convert to int.
     */
    public void setType(int type) {
        this.type = type;
    }

    /** Sets the kind of request the invoice travels as (e.g. "PO_TO_SO"). */
    public void setType(String requestKind) {
        this.requestKind = requestKind;
    }

    public Object getVehicleNo() {
        return vehicleNo;
    }

    public Object getVisitorId() {
        return visitorId;
    }

    public int getVoucherCode() {
        return voucherCode;
    }

    public Object getVoucherNo() {
        return voucherNo;
    }

    public long getVoucherNumber() {
        return voucherNumber;
    }

    /**
     * voucherNumber, voucherNo and voucherCode are three separate fields; this setter leaves the
     * other two as they were.
     */
    public void setVoucherNumber(long voucherNumber) {
        this.voucherNumber = voucherNumber;
    }

    public boolean isDuplicateRequest() {
        return duplicateRequest;
    }

    /**
     * Starts false on a new invoice; deletionRequest and modifyRequest are independent flags.
     */
    public void setDuplicateRequest(boolean duplicateRequest) {
        this.duplicateRequest = duplicateRequest;
    }

    public void setAccountCode(Object accountCode) {
        this.accountCode = accountCode;
    }

    public BigDecimal getAdjustmentAmount() {
        return adjustmentAmount;
    }

    /**
     * Stored as given. No other amount is derived from it here.
     */
    public void setAdjustmentAmount(BigDecimal adjustmentAmount) {
        this.adjustmentAmount = adjustmentAmount;
    }

    public void setBaseId(long baseId) {
        this.baseId = baseId;
    }

    public void setCashSale(String cashSale) {
        this.cashSale = cashSale;
    }

    public void setCentre(Object centre) {
        this.centre = centre;
    }

    public void setDiscountLedgerId(long discountLedgerId) {
        this.discountLedgerId = discountLedgerId;
    }

    public void setDiscountTotal(BigDecimal discountTotal) {
        this.discountTotal = discountTotal;
    }

    public void setDiscountTypeId(long discountTypeId) {
        this.discountTypeId = discountTypeId;
    }

    public void setDraft(boolean draft) {
        this.draft = draft;
    }

    /**
     * Nothing here derives grandTotal from total, totalAmount, netAmount or grossAmount. Each of
     * those must be set separately.
     */
    public void setGrandTotal(BigDecimal grandTotal) {
        this.grandTotal = grandTotal;
    }

    public void setJobWorker(Object jobWorker) {
        this.jobWorker = jobWorker;
    }

    public void setModifyRecordId(long modifyRecordId) {
        this.modifyRecordId = modifyRecordId;
    }

    /**
     * Returns 0 until setModifyRecordId is called.
     */
    public long getModifyRecordId() {
        return modifyRecordId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setPoNumber(long poNumber) {
        this.poNumber = poNumber;
    }

    public void setPrintRequired(boolean printRequired) {
        this.printRequired = printRequired;
    }

    public void setReferenceId(long referenceId) {
        this.referenceId = referenceId;
    }

    public void setSaleBookId(long saleBookId) {
        this.saleBookId = saleBookId;
    }

    /**
     * Separate from bookId; setBookId does not affect this value.
     */
    public long getSaleBookId() {
        return saleBookId;
    }

    public void setSapOrderNumber(long sapOrderNumber) {
        this.sapOrderNumber = sapOrderNumber;
    }

    public void setTax1Id(long tax1Id) {
        this.tax1Id = tax1Id;
    }

    public void setTax2Id(long tax2Id) {
        this.tax2Id = tax2Id;
    }

    public void setTaxBaseId(long taxBaseId) {
        this.taxBaseId = taxBaseId;
    }

    public void setTaxId(long taxId) {
        this.taxId = taxId;
    }

    /**
     * Independent of ledgerId and discountLedgerId.
     */
    public void setTaxLedgerId(long taxLedgerId) {
        this.taxLedgerId = taxLedgerId;
    }

    /**
     * Returns 0 until setTaxLedgerId is called.
     */
    public long getTaxLedgerId() {
        return taxLedgerId;
    }

    public void setTaxParentId(long taxParentId) {
        this.taxParentId = taxParentId;
    }

    public void setTaxTypeId(long taxTypeId) {
        this.taxTypeId = taxTypeId;
    }

    /**
     * Separate from taxAmount, taxTotal, tax1Amount and tax2Amount; none of these is summed from
     * the others here.
     */
    public void setTaxValue(BigDecimal taxValue) {
        this.taxValue = taxValue;
    }

    /**
     * Stored as given. totalAmount, total and grandTotal are unaffected.
     */
    public void setTotalValue(BigDecimal totalValue) {
        this.totalValue = totalValue;
    }
}
