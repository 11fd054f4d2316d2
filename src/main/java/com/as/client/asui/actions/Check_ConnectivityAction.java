/*
 * Launches two console windows, each running a continuous ping against a public host, so the user
 * can watch network reachability. The commands run through cmd.exe, so they need a Windows shell.
 * Unlike most of these actions, initialize does not disable it, so it starts enabled.
 */
package com.as.client.asui.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import java.io.IOException;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public final class Check_ConnectivityAction extends ADCallableSystemAction {

    @Override
    public void performAction() {
        try {
            // The /K switch keeps each console open after the command starts, and -t makes ping
            // repeat until the window is closed or interrupted.
            Runtime.getRuntime().exec("cmd /c start cmd.exe /K \"ping google.com -t\"");
            Runtime.getRuntime().exec("cmd /c start cmd.exe /K \"ping yahoo.com -t\"");
        } catch (IOException ex) {
            System.out.println(ex);
        }
    }

    @Override

    public String getName() {
        return NbBundle.getMessage(Check_ConnectivityAction.class, "CTL_Check_ConnectivityAction");
    }

    @Override

    protected void initialize() {
        super.initialize();
        // see org.openide.util.actions.SystemAction.iconResource() Javadoc for more details
        putValue("noIconInMenu", Boolean.TRUE);

    }

    @Override

    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected boolean asynchronous() {
        return false;
    }

    @Override
    public String getActionId() {
        // The identifier string does not match the class name, so anything looking the action up
        // must use this exact value.
        return "com-as-client-asui-actions-ConnectivityAction";
    }
}
