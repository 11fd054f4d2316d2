/*
 * Collects which worker to delete, by id, code and name, plus the module asking. Only the id and
 * name can be read back here.
 */
package com.as.common.messages;

/**
 * A worker delete request sent to the server.
 */
public class WorkerDeleteRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    /**
     * Module name and worker code are write-only in this class.
     */
    private String moduleName;
    private String name;
    private Object workerCode;
    private Object workerId;

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWorkerCode(Object workerCode) {
        this.workerCode = workerCode;
    }

    public void setWorkerId(Object workerId) {
        this.workerId = workerId;
    }

    public Object getWorkerId() {
        return workerId;
    }

    public String getName() {
        return name;
    }
}
