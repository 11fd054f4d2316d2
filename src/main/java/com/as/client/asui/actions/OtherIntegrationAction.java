/*
 * Action that sends a ModuleMessage of type OTHER_INTEGRATION for module FIN through the
 * application context once service info exists, and otherwise asks the user to log in first.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ModuleMessage;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

public final class OtherIntegrationAction extends CallableSystemAction {

    @Override
    public final void performAction() {
        // Non-null service info is the logged-in test here; null leads to the Kindly Login First
        // error.
        if (AppContext.getInstance().getServiceInfo() != null) {
            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setType("OTHER_INTEGRATION");
            moduleMessage.setModuleName("FIN");
            AppContext.getInstance().sendModuleMessage(moduleMessage);
        } else {
            MessageDialogs.showError(AppContext.getInstance().getMainFrame(), "Kindly Login First");
        }
    }

    @Override
    public final String getName() {
        return "Other Integration";
    }

    @Override
    public final HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected final boolean asynchronous() {
        return false;
    }
}
