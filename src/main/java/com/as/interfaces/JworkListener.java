package com.as.interfaces;

/**
 * Told whether the purchase order is a job-work order.
 */
public interface JworkListener {
    /**
     * true when the purchase order is a job-work order.
     */
    void setJwork(boolean jobWork);
}
