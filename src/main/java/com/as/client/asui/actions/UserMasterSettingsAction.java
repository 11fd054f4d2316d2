/*
 * Menu action that sends a USERS module message through the shared AppContext, with no module name
 * set.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.common.messages.ModuleMessage;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public final class UserMasterSettingsAction extends ADCallableSystemAction {

    public final void performAction() {

        // There is no login check or exception handling here, so a failure in send propagates to
        // the caller.
        ModuleMessage modMessage = new ModuleMessage();
        modMessage.setCommand("USERS");
        AppContext.getInstance().send(modMessage);
    }

    public final String getName() {
        return NbBundle.getMessage(UserMasterSettingsAction.class, "CTL_UserMasterSettingsAction");
    }

    @Override
    protected final
    void initialize() {
        super.initialize();

        // The icon is hidden in menus, and the action is created disabled, so its menu item cannot
        // be used until it is enabled.
        putValue("noIconInMenu", Boolean.TRUE);
        setEnabled(false);
    }

    public final HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    protected final boolean asynchronous() {
        return false;
    }

    public final String getActionId() {
        return "com-as-client-asui-actions-UserMasterSettingsAction";
    }
}
