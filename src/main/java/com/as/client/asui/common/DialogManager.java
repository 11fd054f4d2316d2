package com.as.client.asui.common;

/**
 * The touch screen dialogs opened through {@code AppContext.getDialogManager()}; the getter builds
 * its dialog once and hands the same one out until it closes. {@link DialogFrame} is the manager.
 */
public interface DialogManager {

    TouchReceiptDialog getTouchReceiptDialog(boolean b);
}
