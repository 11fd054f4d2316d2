/*
 * Sends a module message with command GET_PENDING_OTHER_INTE to module CORD through the shared
 * AppContext. No reply is handled here.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.common.messages.ModuleMessage;

final class OnlinePaymentTask implements Runnable {

    OnlinePaymentTask(OnlinePayment action) {
    }

    @Override
    public final void run() {
        ModuleMessage moduleMessage = new ModuleMessage();
        moduleMessage.setCommand("GET_PENDING_OTHER_INTE");
        moduleMessage.setModuleName("CORD");
        AppContext.getInstance().send(moduleMessage);
    }
}
