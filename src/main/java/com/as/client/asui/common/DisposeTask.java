package com.as.client.asui.common;

/**
 * A Runnable that closes the dialog; it is posted to the event dispatch thread.
 */
final class DisposeTask implements Runnable {

    private SchemeDialog dialog;

    /**
     * Creates a new instance of DisposeTask with the given dialog instance.
     *
     * @param dialog The instance of SchemeDialog 
     */
    DisposeTask(SchemeDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Implements Runnable.
     */
    public final void run() {
        dialog.closeDialog();
    }
}
