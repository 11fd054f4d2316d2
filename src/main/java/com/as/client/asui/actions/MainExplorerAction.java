/*
 * Menu action that queues an ExplorerOpenTask, given this action, to run on the Swing event
 * thread. It is created disabled and without a menu icon, and it takes its label from the
 * CTL_MainExplorerAction bundle key.
 */
package com.as.client.asui.actions;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

public class MainExplorerAction extends CallableSystemAction {

    @Override
    public void performAction() {
        javax.swing.SwingUtilities.invokeLater(new ExplorerOpenTask(this));
    }
    @Override
    public String getName() {
        return NbBundle.getMessage(MainExplorerAction.class, "CTL_MainExplorerAction");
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
        // The action stays disabled until other code enables it.
        setEnabled(false);
    }
}
