/*
 * When the dialog result is option 1, reads the old, new and confirm passwords from the dialog and
 * sends them to the server as a SuperUserPasswordRequest.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.PasswordChangeDialog;
import com.as.common.messages.SuperUserPasswordRequest;
import com.as.common.utils.ActionCallback;

final class ChangeSuperUserPasswordCallback implements ActionCallback {

    private PasswordChangeDialog credentials;

    ChangeSuperUserPasswordCallback(ChangeSuperUserPassword action, PasswordChangeDialog credentials) {
        this.credentials = credentials;
    }

    @Override
    public final void onResult(int option) {
        if (option == 1) {
            String newPasswd = credentials.getNewPassword();
            AppContext client = AppContext.getInstance();
            // Unlike the plain password request, no user name is set, and the confirm password
            // goes in through its setter after construction.
            SuperUserPasswordRequest request = new SuperUserPasswordRequest(credentials.getOldPassword(), newPasswd);
            request.setConfirmPassword(credentials.getConfirmPassword());
            client.send(request);
        }
    }
}
