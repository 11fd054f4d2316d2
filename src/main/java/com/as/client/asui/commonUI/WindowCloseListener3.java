package com.as.client.asui.commonUI;

/**
 * Handles the window close button. While the callback command is GET_INVALID_MOBILE the dialog
 * cannot be closed this way.
 */
final class WindowCloseListener3 extends java.awt.event.WindowAdapter {
    private InfoSelectorDialog dialog;

    WindowCloseListener3(InfoSelectorDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void windowClosing(java.awt.event.WindowEvent evt) {
        // A null command counts as closable, which is why it is checked before equals.
        if(dialog.callback.getCommand()==null || !dialog.callback.getCommand().equals("GET_INVALID_MOBILE")){
            dialog.callback.onClose();
            dialog.dispose();
        }
    }
}
