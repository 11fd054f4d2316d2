/*
 * Menu action that sends a TPT_RATE module message through the shared AppContext, with no module
 * name set.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.common.messages.ModuleMessage;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public final class TransportRateAction extends ADCallableSystemAction {

    public final void performAction() {
        // Any exception while building or sending the message is printed and swallowed, so the
        // click ends without a message to the user.
        try {
            ModuleMessage modMessage = new ModuleMessage();
            modMessage.setCommand("TPT_RATE");
            AppContext.getInstance().send(modMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String getName() {
        return NbBundle.getMessage(TransportRateAction.class, "CTL_TransportRateAction");
    }

    @Override
    protected final
    void initialize() {
        super.initialize();

        // The icon is hidden in menus, and the action starts disabled, so its menu item stays
        // greyed out until setEnabled(true) is called on it.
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
        return "com-as-client-asui-actions-TransportRateAction";
    }
}
