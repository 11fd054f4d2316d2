/*
 * Names a machine to delete: the sender sets the machine id, name and module name, and the handler
 * reads back the id and name.
 */
package com.as.common.messages;

/**
 * A machine delete request sent to the server.
 */
public class MachineDeleteRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Typed as Object, so the reader casts it to the sender's id type.
     */
    private Object machineId;
    private String moduleName;
    private String name;

    public void setMachineId(Object machineId) {
        this.machineId = machineId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getMachineId() {
        return machineId;
    }

    public String getName() {
        return name;
    }
}
