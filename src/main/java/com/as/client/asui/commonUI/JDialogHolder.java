package com.as.client.asui.commonUI;

import javax.swing.JDialog;

/**
 * Base of the master dialogs that are plain modeless Swing dialogs.
 */
public class JDialogHolder extends JDialog {
}
