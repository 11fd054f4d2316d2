package com.as.interfaces;

/**
 * Owner of the department master form: told when it is submitted or closed.
 */
public interface FormCallback {
    void onSubmit();
    /**
     * Separate from onSubmit; each needs its own handling.
     */
    void onClosed();
}
