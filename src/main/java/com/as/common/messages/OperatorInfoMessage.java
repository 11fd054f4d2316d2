/*
 * Mutable holder extending AdjustmentEntry for one operator's identity, contact, employment dates,
 * salary and free-text notes. Every field has a getter and a setter except moduleName, which has
 * only a setter. Callers populate it field by field with no validation and no defaults beyond
 * Java's own, so the id reads 0 and every reference reads null until set.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * An operator info message exchanged with the server.
 */
public class OperatorInfoMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String aadharNo;
    private long id;
    /**
     * This is java.sql.Date rather than java.util.Date, a subclass meant for SQL DATE values whose
     * toString gives yyyy-mm-dd. The setter will not accept a plain java.util.Date without
     * conversion.
     */
    private java.sql.Date joiningDate;
    private java.sql.Date leavingDate;
    private String mobileNo;
    private String name;
    private String notes;
    private String remarks;
    /**
     * BigDecimal keeps the salary's exact decimal digits. Compare salaries with compareTo, because
     * equals also compares scale, so 100.0 and 100.00 are not equal.
     */
    private BigDecimal salary;
    private String uid;
    private String moduleName;
    private String msg_key;

    public String getAadharNo() {
        return aadharNo;
    }

    public void setAadharNo(String aadharNo) {
        this.aadharNo = aadharNo;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public java.sql.Date getJoiningDate() {
        return joiningDate;
    }

    public void setJoiningDate(java.sql.Date joiningDate) {
        this.joiningDate = joiningDate;
    }

    public java.sql.Date getLeavingDate() {
        return leavingDate;
    }

    public void setLeavingDate(java.sql.Date leavingDate) {
        this.leavingDate = leavingDate;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public BigDecimal getSalary() {
        return salary;
    }

    public void setSalary(BigDecimal salary) {
        this.salary = salary;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setMsg_key(String msg_key) {
        this.msg_key = msg_key;
    }

    public String getMsg_key() {
        return msg_key;
    }
}
