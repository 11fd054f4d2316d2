/*
 * Menu action that queues a SystemMessagesOpenTask, given this action, to run later on the Swing
 * event thread. It is created disabled with no menu icon and takes its label from the
 * CTL_SystemMessagesAction bundle key.
 */
package com.as.client.asui.actions;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

public class SystemMessagesAction extends CallableSystemAction {

    @Override
    public void performAction() {
        javax.swing.SwingUtilities.invokeLater(new SystemMessagesOpenTask(this));
    }

    @Override
    public String getName() {
        return NbBundle.getMessage(SystemMessagesAction.class, "CTL_SystemMessagesAction");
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
}
