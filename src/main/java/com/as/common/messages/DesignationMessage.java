/*
 * Holds a book id, a designation id, a machine number and a module name on an AdjustmentEntry
 * base. Callers fill it through plain setters, which store values as given with no checks.
 */
package com.as.common.messages;

/**
 * A designation message exchanged with the server.
 */
public class DesignationMessage extends com.as.common.AdjustmentEntry {

    /**
     * Fixed at 1, so Java serialization treats old and new streams as the same class version.
     * Changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    private long bookId;
    private long designationId;
    private String machineNo;
    private String moduleName;

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public long getDesignationId() {
        return designationId;
    }

    public void setDesignationId(long designationId) {
        this.designationId = designationId;
    }

    public String getMachineNo() {
        return machineNo;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
