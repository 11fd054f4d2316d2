/*
 * Holder extending AdjustmentEntry for one employee's payroll data: name and codes, department,
 * designation and shift, salary, leave and working-hour figures, and three date fields. Accessors
 * are uneven. Some fields have only getters, such as displayName, medicineName, mobileNumbers and
 * productName. Many have only setters, such as basicSalary, the dates and workingHours.
 * setEmployeeCode is the one method that does more than copy a field: it forwards to
 * setWorkerCode.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * A payroll employee record exchanged with the server.
 */
public class PayrollEmployee extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String name;
    private int departmentId;
    private String displayName;
    /**
     * ledgerId is a String here while accountId is a long. Values passed to setLedgerId are stored
     * exactly as given, with no parsing.
     */
    private String ledgerId;
    private String medicineName;
    private String mobileNumbers;
    private String productName;
    private Object workerCode;
    private Object workerId;
    private long accountId;
    private long allowedLeaves;
    private BigDecimal basicSalary;
    private Object designationId;
    /**
     * Held as BigDecimal, as are the next-increment and retirement dates, so the setters store
     * whatever number they receive, unconverted and unchecked.
     */
    private BigDecimal joinDate;
    private BigDecimal nextIncrementDate;
    private Object personId;
    private String remarks;
    private BigDecimal retirementDate;
    private Object salaryBasis;
    private Object shiftId;
    private long workingHours;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLedgerId() {
        return ledgerId;
    }

    public void setLedgerId(String ledgerId) {
        this.ledgerId = ledgerId;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public String getMobileNumbers() {
        return mobileNumbers;
    }

    public String getProductName() {
        return productName;
    }

    public Object getWorkerCode() {
        return workerCode;
    }

    public Object getWorkerId() {
        return workerId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setAllowedLeaves(long allowedLeaves) {
        this.allowedLeaves = allowedLeaves;
    }

    public void setBasicSalary(BigDecimal basicSalary) {
        this.basicSalary = basicSalary;
    }

    public void setDesignationId(Object designationId) {
        this.designationId = designationId;
    }

    /** The employee code is the worker's code. */
    public void setEmployeeCode(String employeeCode) {
        // Routing through setWorkerCode instead of assigning the field keeps a single write path.
        // A String passed here comes back from getWorkerCode as an Object holding that same
        // String.
        setWorkerCode(employeeCode);
    }

    public void setJoinDate(BigDecimal joinDate) {
        this.joinDate = joinDate;
    }

    public void setNextIncrementDate(BigDecimal nextIncrementDate) {
        this.nextIncrementDate = nextIncrementDate;
    }

    public void setPersonId(Object personId) {
        this.personId = personId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRetirementDate(BigDecimal retirementDate) {
        this.retirementDate = retirementDate;
    }

    public void setSalaryBasis(Object salaryBasis) {
        this.salaryBasis = salaryBasis;
    }

    public void setShiftId(Object shiftId) {
        this.shiftId = shiftId;
    }

    public void setWorkingHours(long workingHours) {
        this.workingHours = workingHours;
    }

    public void setWorkerId(Object workerId) {
        this.workerId = workerId;
    }

    /**
     * Accepts any Object, whereas setEmployeeCode narrows its argument to String before delegating
     * here. Both write the same workerCode field.
     */
    public void setWorkerCode(Object workerCode) {
        this.workerCode = workerCode;
    }
}
