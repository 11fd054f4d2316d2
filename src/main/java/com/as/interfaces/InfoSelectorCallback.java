package com.as.interfaces;

/**
 * Owner of the three-field information selector: told of submit, close, the two lookups and the
 * include check box.
 */
public interface InfoSelectorCallback {
    void onSubmit();
    void onClose();
    /**
     * Each lookup has its own call, so the owner knows which was used.
     */
    void onFirstLookupAction();
    void onSecondLookupAction();
    void onIncludeChanged();
}
