/*
 * Holder extending AdjustmentEntry for a module name, a process name and an Object-typed process
 * id. All three have setters, and only the id and the name have getters.
 */
package com.as.common.messages;

/**
 * A process delete request sent to the server.
 */
public class ProcessDeleteRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String moduleName;
    private String name;
    private Object processId;

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProcessId(Object processId) {
        this.processId = processId;
    }

    public Object getProcessId() {
        return processId;
    }

    public String getName() {
        return name;
    }
}
