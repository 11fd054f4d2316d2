package com.as.client.asui.common;

/**
 * Run on the Swing thread after a sale update: tells the user the sale was updated.
 */
final class SalesUpdatedRunnable implements Runnable {

    private final PackageSalesTopComponent owner;

    SalesUpdatedRunnable(PackageSalesTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The message is tied to the package sales window passed in as owner.
        MessageDialogs.showSuccess(owner, "Sales updated successfully");
    }
}
