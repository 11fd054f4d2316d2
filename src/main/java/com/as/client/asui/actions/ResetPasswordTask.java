/*
 * Opens the reset password dialog only for users whose role is "A". Any other role gets a Not
 * Authorised error instead.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ResetPasswordDialog;
import com.as.client.asui.common.WindowPlacement;
import com.as.client.asui.common.WindowRegistry;

final class ResetPasswordTask implements Runnable {

    ResetPasswordTask(ResetPasswdAction action) {
    }

    @Override
    public final void run() {
        AppContext client = AppContext.getInstance();

        // The role check is an exact, case-sensitive string match, so a role of "a" is refused.
        if (client.getUserRole().equals("A")) {
            WindowRegistry wr = client.getWindowRegistry();
            ResetPasswordDialog passwd = wr.getResetPasswordDialog(true);
            passwd.setLocation(WindowPlacement.centerLocation(passwd.getSize()));
            // The dialog is switched into Reset_pass mode, given its title and centred from its
            // size before it is made visible.
            passwd.setMode("Reset_pass");
            passwd.setTitle("Reset Password : vendor.example");
            passwd.setLocation(WindowPlacement.centerLocation(passwd.getSize()));
            passwd.setVisible(true);
        } else {
            MessageDialogs.showError(null, "Not Authorised");
        }
    }
}
