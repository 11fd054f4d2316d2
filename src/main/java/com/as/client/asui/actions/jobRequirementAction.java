/*
 * Menu action that, for a logged-in user, dispatches a JOB_REQIREMENT module message to module FIN
 * through AppContext.dispatch rather than send.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ModuleMessage;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import java.awt.event.ActionEvent;

public final class jobRequirementAction extends ADCallableSystemAction {

    /**
     * The work is in this override of actionPerformed, and performAction stays empty. Without a
     * logged-in user, only the login error is shown and no message is dispatched.
     */
    public final void actionPerformed(ActionEvent evt) {
        if (AppContext.getInstance().getLoggedInUser() == null) {
            MessageDialogs.showError(AppContext.getInstance().getMainWindow(),
                    "Kindly Login First");

            return;
        }
        ModuleMessage msg = new ModuleMessage();
        msg.setCommand("JOB_REQIREMENT");
        msg.setModuleName("FIN");
        AppContext.getInstance().dispatch(msg);
    }

    public final String getActionId() {
        return "com.as.finance.action.jobRequirementAction";
    }

    public final void performAction() {
    }

    public final String getName() {
        return "Job Requirement";
    }
}
