/*
 * Brings the dashboard window forward. It takes the component returned by
 * DashBoardWindowTopComponent.findInstance, opens it if it is not already open, makes it visible
 * and activates it. Whether the action is enabled is decided once, in initialize, from whether a
 * company exists at that moment.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.DashBoardWindowTopComponent;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

public final class DashBoardAction extends CallableSystemAction {

    @Override
    public void performAction() {
        DashBoardWindowTopComponent dashBoardWindowTopComponent = DashBoardWindowTopComponent.findInstance();
        // The component is opened only when it is not already open, so repeated runs reuse the
        // window already on screen.
        if (!dashBoardWindowTopComponent.isOpened()) {
            dashBoardWindowTopComponent.open();
        }
        dashBoardWindowTopComponent.setVisible(true);
        // requestActive is called after visibility is set, so the window is showing when it takes
        // focus.
        dashBoardWindowTopComponent.requestActive();
        
    }

    @Override
    public String getName() {
        return NbBundle.getMessage(DashBoardAction.class, "CTL_DashBoardAction");
    }

    @Override
    protected void initialize() {
        super.initialize();
        // see org.openide.util.actions.SystemAction.iconResource() Javadoc for more details
        if (AppContext.getInstance().getCompany() == null) {
            putValue("noIconInMenu", Boolean.TRUE);
            setEnabled(false);
        } else {
            setEnabled(true);
        }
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
