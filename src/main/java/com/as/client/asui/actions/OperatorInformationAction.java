/*
 * For users of type A, this action builds a ModuleMessage of type GET_OPR_INFO addressed to module
 * FIN and passes it to the application context's sendMessage. For any other user type it does
 * nothing and shows no message.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.common.messages.ModuleMessage;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

public final class OperatorInformationAction extends ADCallableSystemAction {
    @Override
    public final String getActionId(){
        return OperatorInformationAction.class.getName().replace(".", "-");
    }

    @Override
    public final void performAction() {
        // There is no else branch, so users of other types get no feedback.
        if(AppContext.getInstance().getUserType().equals("A")){
            ModuleMessage moduleMessage = new ModuleMessage();
            moduleMessage.setType("GET_OPR_INFO");
            moduleMessage.setModuleName("FIN");
            // This goes through sendMessage, whereas the other FIN requests in this package use
            // sendModuleMessage.
            AppContext.getInstance().sendMessage(moduleMessage);
        }
    }

    @Override
    public final String getName() {
        return "Operator Information Action";
    }

    @Override
    protected final void initialize() {
        super.initialize();
        putValue("noIconInMenu", Boolean.TRUE);
        setEnabled(false);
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
