/*
 * Names a department to delete by its Object-typed id, together with a module name, stored without
 * conversion or checks.
 */
package com.as.common.messages;

/**
 * A department delete request sent to the server.
 */
public class DepartmentDeleteRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private Object departmentId;
    private String moduleName;

    public void setDepartmentId(Object departmentId) {
        this.departmentId = departmentId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public Object getDepartmentId() {
        return departmentId;
    }
}
