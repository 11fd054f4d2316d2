/*
 * Shows a newly constructed DailyInformationDialog each time it runs. No instance is kept between
 * invocations, so every run gets a fresh dialog. The action starts disabled and runs
 * synchronously.
 */
package com.as.client.asui.actions;

import com.as.client.asui.commonUI.DailyInformationDialog;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

public final class DailyInformationAction extends CallableSystemAction {

    @Override
    public void performAction() {
        // The dialog is built directly with new rather than obtained from the AppContext dialog
        // factory.
        DailyInformationDialog dlg=new DailyInformationDialog();
        dlg.setVisible(true);
        
    }

    @Override
    public String getName() {
        return NbBundle.getMessage(DailyInformationAction.class, "CTL_DailyInformationAction");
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
