/*
 * Queues a CurrentUsersInfoTask on the Swing event dispatch thread and passes this action to the
 * task. Unlike its siblings, the class is not final and declares an explicit public no-argument
 * constructor. The action starts disabled.
 */
package com.as.client.asui.actions;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import javax.swing.SwingUtilities;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public class CurrentUsersInfoAction extends ADCallableSystemAction {
    
    public CurrentUsersInfoAction() {
        
    }
    
    public void performAction() {
        // invokeLater queues the task and returns at once, so performAction finishes before the
        // task runs, even when called on the event thread.
        SwingUtilities.invokeLater(new CurrentUsersInfoTask(this));
        
    }
    
    @Override
    public String getName() {
        return NbBundle.getMessage(CurrentUsersInfoAction.class, "CTL_CurrentUsersInfoAction");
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
        // see org.openide.util.actions.SystemAction.iconResource() Javadoc for more details
        putValue("noIconInMenu", Boolean.TRUE);
        setEnabled(false);
    }
    
    public String getActionId() {
        return "com-as-client-asui-actions-CurrentUsersInfoAction";
    }
}
