/*
 * Names a department and holds two separate identifiers, an int id and a departmentId typed as
 * Object; neither is derived from the other.
 */
package com.as.common;

import java.io.Serializable;

/**
 * A department record exchanged with the server.
 */
public class Department implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private Object departmentId;
    /**
     * The int id reads 0 until set, while departmentId reads null.
     */
    private int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(Object departmentId) {
        this.departmentId = departmentId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
