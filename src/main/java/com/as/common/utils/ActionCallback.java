package com.as.common.utils;

/**
 * Receives the option a confirmation dialog closed with.
 */
public interface ActionCallback {

    /** Called with the chosen option once the dialog is closed. */
    void onResult(int option);
}
