/*
 * Collects a voucher's header fields, its entry, allocation and annexure lists, and its status
 * flags for the server. The lists are Vectors stored and returned by reference, so a caller that
 * keeps changing its Vector after passing it in changes the draft too. The type has two setters
 * that write the same field.
 */
package com.as.common.messages;

import java.util.Vector;

/**
 * An invoice draft record exchanged with the server.
 */
public class InvoiceDraft extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object accountId;
    private Vector allocations;
    /**
     * date is an Object, so the compiler accepts any value type, whereas dueDate must be a
     * java.sql.Date.
     */
    private Object date;
    private Object accountCode;
    private boolean active;
    private Vector annexures;
    private String crAccountCode;
    private java.sql.Date dueDate;
    private Vector entries;
    private boolean foreignCurrency;
    /**
     * A primitive long, so an unset ledger reads as 0 rather than null.
     */
    private long ledgerId;
    private String msg_key;
    private boolean pending;
    private String transactionMode;
    private String type;

    public Object getAccountId() {
        return accountId;
    }

    public Vector getAllocations() {
        return allocations;
    }

    public Object getDate() {
        return date;
    }

    public void setDate(Object date) {
        this.date = date;
    }

    public void setAccountCode(Object accountCode) {
        this.accountCode = accountCode;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAnnexures(Vector annexures) {
        this.annexures = annexures;
    }

    public void setCrAccountCode(String crAccountCode) {
        this.crAccountCode = crAccountCode;
    }

    public void setDueDate(java.sql.Date dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * Stores the caller's Vector itself, not a copy; getEntries hands back that same instance.
     */
    public void setEntries(Vector entries) {
        this.entries = entries;
    }

    public Vector getEntries() {
        return entries;
    }

    public void setForeignCurrency(boolean foreignCurrency) {
        this.foreignCurrency = foreignCurrency;
    }

    public void setLedgerId(long ledgerId) {
        this.ledgerId = ledgerId;
    }

    public long getLedgerId() {
        return ledgerId;
    }

    public void setMsg_key(String msg_key) {
        this.msg_key = msg_key;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public void setTransactionMode(String transactionMode) {
        this.transactionMode = transactionMode;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /** The voucher's type under the name the foreign-currency window sets it by. */
    public void setVoucherType(String voucherType) {
        // Delegates instead of assigning, so getType returns the last value written by either
        // setter; for example, setType("A") followed by setVoucherType("B") leaves "B".
        setType(voucherType);
    }

    public String getMsg_key() {
        return msg_key;
    }
}
