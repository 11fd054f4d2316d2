package com.as.interfaces;

/**
 * Owner of the fourth selector dialog: told when it is submitted or closed.
 */
public interface SelectorCallback2 {
    void onSubmit();
    void onClose();
}
