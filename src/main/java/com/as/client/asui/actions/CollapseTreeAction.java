/*
 * Collapses the main explorer tree by passing it to WindowPlacement.collapseTree. The tree is
 * fetched from the default MainExplorerTopComponent each time the action runs. The action starts
 * disabled and runs synchronously.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.MainExplorerTopComponent;
import com.as.client.asui.common.WindowPlacement;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

public final class CollapseTreeAction extends CallableSystemAction {

    @Override
    public void performAction() {
        WindowPlacement.collapseTree(MainExplorerTopComponent.getDefault().getMainTree());
    }
    
    @Override
    public String getName() {
        // The label is hard-coded rather than read from a resource bundle like most sibling
        // actions, so it is not localized.
        return "Collapse Tree";
    }

    @Override
    protected void initialize() {
        super.initialize();
        // see org.openide.util.actions.SystemAction.iconResource() Javadoc for more details
        putValue("noIconInMenu", Boolean.TRUE);
        setEnabled(false);
        
    }

    @Override
    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected boolean asynchronous() {
        return false;
    }

}
