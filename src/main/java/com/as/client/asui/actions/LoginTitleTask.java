/*
 * Shows the login dialog from the window registry with the company name in its title, so company X
 * gives "Login : X". It then makes the dialog visible and requests focus for it.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.LoginDialog;
import com.as.client.asui.common.WindowRegistry;

final class LoginTitleTask implements Runnable {

    LoginTitleTask(LoginAction action) {
    }

    @Override
    public final void run() {
        AppContext client = AppContext.getInstance();
        WindowRegistry wr = client.getWindowRegistry();
        LoginDialog dialog = wr.getLoginDialog(true);
        dialog.setTitle("Login : " + client.getCompanyName());
        dialog.setVisible(true);
        dialog.requestFocus();
    }
}
