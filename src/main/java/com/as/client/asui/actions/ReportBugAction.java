/*
 * Report-bug action with its own bug icon. Once service info exists it sends a ModuleMessage of
 * type REPORT_BUG for module FIN through sendModuleMessage; without service info it shows a Kindly
 * Login First error. Its label comes from the CTL_ReportBugAction bundle key.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ModuleMessage;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public final class ReportBugAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // Null service info stands for no login, and the message is built and sent only when
        // service info is present.
        if (AppContext.getInstance().getServiceInfo() != null) {
            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setType("REPORT_BUG");
            moduleMessage.setModuleName("FIN");
            AppContext.getInstance().sendModuleMessage(moduleMessage);
        } else {
            MessageDialogs.showError(AppContext.getInstance().getMainFrame(), "Kindly Login First");
        }
    }

    @Override
    public final String getName() {
        return NbBundle.getMessage(ReportBugAction.class, "CTL_ReportBugAction");
    }

    @Override
    protected final void initialize() {
        super.initialize();
        setIcon(IconFactory.reportBugIcon());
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
    public final String getActionId() {
        // This fixed id names a package path that differs from this class's own package.
        return "com.as.finance.action.ReportBugAction";
    }
}
