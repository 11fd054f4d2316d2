package com.as.interfaces;

import com.as.common.messages.PackageMessage;

/**
 * Told the outcome of creating or deleting a package master.
 */
public interface PackageListener {
    void createPackageSucessfull(PackageMessage msg);
    void createPackageFailed(PackageMessage msg);
    /**
     * Deletion has only a success call; failures are reported only for creation.
     */
    void PackageDeletedSucessfully(PackageMessage msg);
}
