package com.as.interfaces;

import java.util.Vector;

/**
 * Owner of the multiple quantity dialog: receives the quantities entered.
 */
public interface QuantityCallback {
    /**
     * Gets all entered quantities at once, with the source object.
     */
    void onSubmit(Vector quantities, Object source);
}
