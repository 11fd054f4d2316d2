/*
 * Holds a machine's id, name and department, each readable and writable.
 */
package com.as.common.messages;

/**
 * A machine message exchanged with the server.
 */
public class MachineMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * An Object, unlike the int department id, so the reader must know which id type the sender
     * stored.
     */
    private Object machineId;
    private String name;
    /**
     * Reads 0 until set.
     */
    private int departmentId;

    public Object getMachineId() {
        return machineId;
    }

    public void setMachineId(Object machineId) {
        this.machineId = machineId;
    }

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
}
