package com.as.interfaces;

/**
 * Type of the information handlers the dialog registry keeps; it adds no methods.
 */
public interface InfoHandler {

}
