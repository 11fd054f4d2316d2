package com.as.interfaces;

/**
 * Owner of the third selector dialog: told of field changes, the include check box, submit and close.
 */
public interface SelectorController2 {
    void firstFieldChanged();
    void secondFieldChanged();
    /**
     * Only the first, second and sixth fields report changes.
     */
    void sixthFieldChanged();
    void includeChanged();
    void submit();
    void close();
}
