/*
 * Reset Password menu action that queues a ResetPasswordTask, handed this action, to run later on
 * the Swing event thread. It starts disabled with no menu icon, and its id is the class name with
 * dots turned into dashes.
 */
package com.as.client.asui.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

public class ResetPasswdAction extends ADCallableSystemAction {

    @Override
    public void performAction() {
        javax.swing.SwingUtilities.invokeLater(new ResetPasswordTask(this));
    }

    @Override
    public String getName() {
        return "Reset Password";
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
    protected void initialize() {
        super.initialize();
        putValue("noIconInMenu", Boolean.TRUE);
        setEnabled(false);
    }

    @Override
    public String getActionId() {
        return ResetPasswdAction.class.getName().replace(".", "-");
    }
}
