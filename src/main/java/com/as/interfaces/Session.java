package com.as.interfaces;

/**
 * Session handed to the sale adjustment dialog and its panel.
 */
public interface Session {

}
