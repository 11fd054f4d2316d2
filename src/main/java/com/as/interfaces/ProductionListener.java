package com.as.interfaces;

import com.as.common.messages.JobMessage;
import com.as.common.messages.PayrollEmployee;

/**
 * Told the outcome of creating jobs and job workers, and of renaming a production node.
 */
public interface ProductionListener {
    void job_created_sucessfully(JobMessage message);
    void job_created_failed(JobMessage message);
    void job_worker_created_sucessfully(PayrollEmployee worker);
    void job_worker_created_failed(PayrollEmployee worker);
    /**
     * oldName is the worker's name before the change.
     */
    void job_worker_modify_sucessfully(PayrollEmployee worker, String oldName);
    /**
     * name and nodeId are the new values, oldName and oldNodeId the previous ones.
     */
    void prd_renamed_sucessfully(String name, long nodeId, String oldName, long oldNodeId);
}
