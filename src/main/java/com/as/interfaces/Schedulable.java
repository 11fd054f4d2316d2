package com.as.interfaces;

/**
 * Task the reminder scheduler runs when it falls due, until it expires.
 */
public interface Schedulable {
    boolean isDue();
    /**
     * Checked before isDue: an expired task is dropped even when it is also due.
     */
    boolean isExpired();
    void run();
}
