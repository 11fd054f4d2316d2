/*
 * Describes a bill for one account: its number, id, type, amount, due date, group, location,
 * narration, particulars, reference, status and cancelled and posted flags, plus a contact address
 * and tax info. Only the address and tax info can be read, and they have no setters; every other
 * field is set-only here, so a new instance returns null from both getters.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * A bill message exchanged with the server.
 */
public class BillMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private ContactInfo address;
    private com.as.common.TaxInfo taxInfo;
    private String accountName;
    private Object accountNature;
    private BigDecimal amount;
    /**
     * billId and groupId are longs that read 0 when unset; nothing here ties groupId to groupName.
     */
    private long billId;
    private Object billNumber;
    private String billType;
    /**
     * cancelled and posted are independent flags, both false until set; nothing here stops both
     * being true.
     */
    private boolean cancelled;
    private Object dueDate;
    private long groupId;
    private String groupName;
    /**
     * location, locationCode and locationName are three separate fields; setting one leaves the
     * others unchanged.
     */
    private Object location;
    private Object locationCode;
    private String locationName;
    private String narration;
    private String particulars;
    private boolean posted;
    private String reference;
    private String status;

    /**
     * No setter exists for address or taxInfo, so both getters return null on a freshly
     * constructed instance.
     */
    public ContactInfo getAddress() {
        return address;
    }

    public com.as.common.TaxInfo getTaxInfo() {
        return taxInfo;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNature(Object accountNature) {
        this.accountNature = accountNature;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setBillId(long billId) {
        this.billId = billId;
    }

    public void setBillNumber(Object billNumber) {
        this.billNumber = billNumber;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setDueDate(Object dueDate) {
        this.dueDate = dueDate;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLocation(Object location) {
        this.location = location;
    }

    public void setLocationCode(Object locationCode) {
        this.locationCode = locationCode;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public void setParticulars(String particulars) {
        this.particulars = particulars;
    }

    public void setPosted(boolean posted) {
        this.posted = posted;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
