/*
 * Turns a confirmed password-change dialog into a ChangePasswordRequest for the logged-in user and
 * sends it through the shared AppContext.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.PasswordChangeDialog;
import com.as.common.messages.ChangePasswordRequest;
import com.as.common.utils.ActionCallback;

final class ChangePasswordCallback implements ActionCallback {

    private PasswordChangeDialog credentials;

    ChangePasswordCallback(ChangePasswordAction action, PasswordChangeDialog credentials) {
        this.credentials = credentials;
    }

    @Override
    public final void onResult(int option) {
        // Only option 1 sends anything, and any other dialog result leaves without a request. The
        // user name comes from the client context, not from the dialog.
        if (option == 1) {
            String oldPasswd = credentials.getOldPassword();
            String newPasswd = credentials.getNewPassword();
            AppContext client = AppContext.getInstance();
            ChangePasswordRequest request = new ChangePasswordRequest(oldPasswd, credentials.getConfirmPassword(), newPasswd);
            request.setUserName(client.getUserName());
            client.send(request);
        }
    }
}
