package com.as.interfaces;

import com.as.common.messages.Designation;

/**
 * Told whether the designation entered while working offline was stored.
 */
public interface OfflineWorkingListener {
    void designationEnterSuccessfully(Designation designation);

    /**
     * Empty by default, so a failed entry goes unnoticed unless this is overridden.
     */
    default void designationEnterFailed(Designation designation) {
    }
}
