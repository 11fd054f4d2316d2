package com.as.client.asui.common;

import java.awt.Component;

/**
 * Asks the user a yes/no question (see MessageDialogs.askConfirmation).
 */
public class DialogHelper {

    private DialogHelper() {
    }
}
