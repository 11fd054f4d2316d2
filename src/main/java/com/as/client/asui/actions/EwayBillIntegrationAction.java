/*
 * Sends a module message of type EWAY_BILL_INTEGRATION for module FIN through AppContext, but only
 * when a company is loaded. Without a company it shows "Kindly Login First" instead. The action is
 * explicitly enabled at initialization, so the company check in performAction is its only guard.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ModuleMessage;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

public final class EwayBillIntegrationAction extends CallableSystemAction {

    @Override
    public void performAction() {
        // A null company means nobody is logged in, so the message is not sent.
        if (AppContext.getInstance().getCompany() != null) {
            ModuleMessage moduleMesage = new ModuleMessage();
            moduleMesage.setType("EWAY_BILL_INTEGRATION");
            moduleMesage.setModuleName("FIN");
            AppContext.getInstance().sendModuleMessage(moduleMesage);

        } else {
            MessageDialogs.showError(AppContext.getInstance().getMainWindow(), "Kindly Login First");
        }

    }

    @Override

    public String getName() {
        return "EwayBill Integration ";
    }
    @Override
protected void initialize() {
super.initialize();
// see org.openide.util.actions.SystemAction.iconResource() Javadoc for more details
putValue("noIconInMenu", Boolean.TRUE);
// Enabled from the start, unlike most siblings, so users can reach the login reminder before a
// company exists.
setEnabled(true);
}

public HelpCtx getHelpCtx() {
return HelpCtx.DEFAULT_HELP;
}

@Override
protected boolean asynchronous() {
return false;
}
}
