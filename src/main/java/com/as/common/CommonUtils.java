package com.as.common;

import java.io.Serializable;

/**
 * A common utils record exchanged with the server.
 */
public class CommonUtils implements Serializable {

    private static final long serialVersionUID = 1L;


    /** True when the text is a valid mobile number (same rule as the entry forms). */
    public static boolean isValidMobile(String text) {
        // Delegating keeps one rule for the entry forms and this check; changing it there changes
        // both.
        return com.as.client.asui.common.InputValidator.isValidMobile(text);
    }
}
