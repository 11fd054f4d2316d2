/*
 * Purchase Order Form action. When service info is present it sends a ModuleMessage of type
 * PURCHASE_ORDER_FORM for module FIN through sendModuleMessage; otherwise it shows a Kindly Login
 * First error. It is enabled at initialization and has no menu icon.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ModuleMessage;

import org.openide.util.HelpCtx;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

public final class PurchaseOrderFormAction extends ADCallableSystemAction  {

    @Override
    public final String getName() {
        return "Purchase Order Form";
    }

    @Override
    protected final void initialize() {
        super.initialize();
        putValue("noIconInMenu", Boolean.TRUE);
        setEnabled(true);
    }

    @Override
    public final HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected final boolean asynchronous() {
        return false;
    }

    @Override
    public final void performAction() {
        // Writes a blank line to standard output on each run.
        System.out.println("");
        // Null service info is treated as not logged in.
        if (AppContext.getInstance().getServiceInfo() != null) {
            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setType("PURCHASE_ORDER_FORM");
            moduleMessage.setModuleName("FIN");
            AppContext.getInstance().sendModuleMessage(moduleMessage);
        } else {
            MessageDialogs.showError(AppContext.getInstance().getMainFrame(), "Kindly Login First");
        }
    }

    @Override
    public final String getActionId() {
        return PurchaseOrderFormAction.class.getName();
    }
}
