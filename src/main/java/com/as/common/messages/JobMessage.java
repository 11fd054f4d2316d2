/*
 * Holds a job's id and name as plain mutable strings, each readable and writable; both stay null
 * until set.
 */
package com.as.common.messages;

/**
 * A job message exchanged with the server.
 */
public class JobMessage extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private String jobId;
    private String name;

    public String getJobId() {
        return jobId;
    }

    public String getName() {
        return name;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
