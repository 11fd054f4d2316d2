/*
 * Names a job to delete: the sender sets the job id, name, node id and module name, and the
 * handler reads back the job id, node id and name.
 */
package com.as.common.messages;

/**
 * A job delete request sent to the server.
 */
public class JobDeleteRequest extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String jobId;
    private String moduleName;
    private String name;
    /**
     * A primitive long, so an unset node reads as 0, not null.
     */
    private long nodeId;

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public String getJobId() {
        return jobId;
    }

    public long getNodeId() {
        return nodeId;
    }

    public String getName() {
        return name;
    }
}
