/*
 * Expands the main explorer tree by passing it to WindowPlacement.expandTree; it is the
 * counterpart of the collapse-tree action. The tree is fetched each time the action runs. The
 * action starts disabled and takes its label from the resource bundle.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.MainExplorerTopComponent;
import com.as.client.asui.common.WindowPlacement;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

public final class ExpandTreeAction extends CallableSystemAction {

    @Override
    public void performAction() {
        
        WindowPlacement.expandTree(MainExplorerTopComponent.getDefault().getMainTree());
        
    }

    public String getName() {
        return NbBundle.getMessage(ExpandTreeAction.class, "CTL_ExpandTreeAction");
    }

    @Override
    protected void initialize() {
        super.initialize();
        // see org.openide.util.actions.SystemAction.iconResource() Javadoc for more details
        putValue("noIconInMenu", Boolean.TRUE);
        // Starts disabled; the menu entry responds only after setEnabled(true).
        setEnabled(false);
    }

    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected boolean asynchronous() {
        return false;
    }
}
