package com.as.client.asui.common;

import java.awt.Component;

/**
 * Short forms of the message dialogs used by the cross-tab reports.
 */
public class Messages {

    private Messages() {
    }
}
