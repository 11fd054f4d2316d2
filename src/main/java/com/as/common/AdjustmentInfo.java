/*
 * Carries an adjustment as an added and a deducted decimal amount, tagged with location, cost
 * centre, department, project, employee and session ids. Unlike the entry messages, it does not
 * extend AdjustmentEntry, so it has no request-origin flag.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An adjustment info record exchanged with the server.
 */
public class AdjustmentInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both amounts are BigDecimal objects and read null until set, so code summing them must
     * handle null itself, for example by treating it as zero.
     */
    private BigDecimal addAmount;
    private BigDecimal lessAmount;
    /**
     * The ids are primitive longs, so any id never set reads 0; to a reader, 0 is what an absent
     * id looks like.
     */
    private long locationId;
    private long costCentreId;
    private long departmentId;
    private long projectId;
    private long employeeId;
    private long sessionId;

    public BigDecimal getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(BigDecimal addAmount) {
        this.addAmount = addAmount;
    }

    public BigDecimal getLessAmount() {
        return lessAmount;
    }

    public void setLessAmount(BigDecimal lessAmount) {
        this.lessAmount = lessAmount;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public long getCostCentreId() {
        return costCentreId;
    }

    public void setCostCentreId(long costCentreId) {
        this.costCentreId = costCentreId;
    }

    public long getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public long getProjectId() {
        return projectId;
    }

    public void setProjectId(long projectId) {
        this.projectId = projectId;
    }

    public long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(long employeeId) {
        this.employeeId = employeeId;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }
}
