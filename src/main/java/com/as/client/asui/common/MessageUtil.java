package com.as.client.asui.common;

/**
 * Shows a message over the touch keyboard panel.
 */
public class MessageUtil {

    private MessageUtil() {
    }
}
