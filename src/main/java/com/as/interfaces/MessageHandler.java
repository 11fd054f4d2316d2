package com.as.interfaces;

/**
 * Type of the message handlers the dialog registry keeps; it adds no methods.
 */
public interface MessageHandler {

}
