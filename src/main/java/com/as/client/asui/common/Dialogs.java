package com.as.client.asui.common;

import com.as.interfaces.UiFiles.BarcodeDialog;
import java.awt.Component;
import javax.swing.JTextField;

/**
 * Makes the shared dialogs of the client (AppContext hands out one instance); the list dialog is
 * made once and reused.
 */
public class Dialogs {

    private ListDialog listDialog;

    /** Shows the question and returns the JOptionPane answer (YES_OPTION = 0). */
    public static int confirm(Component parent, Object message, String title) {
        // Each call goes through DialogHelper, unlike DialogUtil, which calls MessageDialogs
        // directly.
        return DialogHelper.confirm(parent, message, title);
    }

    /** A new reminder dialog, modal when asked. */
    public ReminderDialog createReminderDialog(boolean modal) {
        // A new dialog on every call, so no state carries over from an earlier reminder.
        ReminderDialog dialog = new ReminderDialog(AppContext.getInstance());
        dialog.setModal(modal);
        return dialog;
    }

    /** A barcode dialog that writes the scanned code into the given field. */
    public BarcodeDialog getBarcodeDialog(JTextField target, boolean modal) {
        return new BarcodeDialog(target, modal);
    }

    /** The shared list dialog. */
    public ListDialog getListDialog() {
        // The dialog is made on first request and the same instance is returned after that, so
        // whatever a caller leaves in it is still there on the next use.
        if (listDialog == null) {
            listDialog = new ListDialog();
        }
        return listDialog;
    }
}
