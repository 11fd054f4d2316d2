/*
 * Holds a designation's id, name, department, and experience and salary ranges, with no logic
 * beyond storing them.
 */
package com.as.common.messages;

import java.math.BigDecimal;

/**
 * A designation record exchanged with the server.
 */
public class Designation extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Declared Object but set through setId(long), which autoboxes, so after setId(5) getId
     * returns a Long of 5 rather than a primitive.
     */
    private Object id;
    private String name;
    private Object departmentId;
    /**
     * The setters do not compare the bounds, so a maxExperience of 2 with a minExperience of 5, or
     * a maxSalary below minSalary, is stored as given.
     */
    private int maxExperience;
    private BigDecimal maxSalary;
    private int minExperience;
    private BigDecimal minSalary;

    public Object getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDepartmentId(Object departmentId) {
        this.departmentId = departmentId;
    }

    public void setMaxExperience(int maxExperience) {
        this.maxExperience = maxExperience;
    }

    public void setMaxSalary(BigDecimal maxSalary) {
        this.maxSalary = maxSalary;
    }

    public void setMinExperience(int minExperience) {
        this.minExperience = minExperience;
    }

    public void setMinSalary(BigDecimal minSalary) {
        this.minSalary = minSalary;
    }
}
