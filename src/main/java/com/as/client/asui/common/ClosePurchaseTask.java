package com.as.client.asui.common;

/** Closes the purchase component.
 */
final class ClosePurchaseTask implements Runnable {
    /** Creates a new instance of ClosePurchaseTask.
     * @param obj the reference to the module that created the task 
     */
    ClosePurchaseTask(final PurchaseTopComponent obj) {
        super();
    }

    /** Closes the default purchase component. */
    public final void run() {
        // Closes the shared default component; the object passed to the constructor is not kept.
        PurchaseTopComponent.getDefault().close();
    }
}
