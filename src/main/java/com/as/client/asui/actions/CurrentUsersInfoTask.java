/*
 * Asks the server for the current users by sending a session message named GetCurrentUsers with
 * request code 125. The task does nothing with any reply.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.common.messages.SessionMessage;

final class CurrentUsersInfoTask implements Runnable {

    CurrentUsersInfoTask(CurrentUsersInfoAction action) {
    }

    @Override
    public final void run() {
        SessionMessage request = new SessionMessage();
        request.setRequestName("GetCurrentUsers");
        request.setRequestCode(125);
        AppContext.getInstance().send(request);
    }
}
