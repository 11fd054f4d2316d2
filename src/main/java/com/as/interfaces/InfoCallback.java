package com.as.interfaces;

/**
 * Owner of a one-field information selector: told when it is submitted or closed.
 */
public interface InfoCallback {
    void onSubmit();
    void onClose();
}
