/*
 * Menu action that starts the login flow by queuing a LoginTitleTask, which is handed this action,
 * on the Swing event thread. Its label comes from the CTL_Login bundle key, and its id is a fixed
 * dash-separated string.
 */
package com.as.client.asui.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import javax.swing.SwingUtilities;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public final class LoginAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // invokeLater returns at once, and the task runs later on the event dispatch thread.
        SwingUtilities.invokeLater(new LoginTitleTask(this));
    }

    @Override
    public final String getName() {
        return NbBundle.getMessage(LoginAction.class, "CTL_Login");
    }

    @Override
    protected final void initialize() {
        super.initialize();
        putValue("noIconInMenu", Boolean.TRUE);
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
        return "com-as-client-asui-actions-Login";
    }
}
