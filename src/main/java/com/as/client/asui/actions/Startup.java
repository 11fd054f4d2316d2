/*
 * Brings the startup window forward for users of type A whose current user's role is not 3; for
 * anyone else it does nothing. The single window instance is found, opened only if it is not
 * already open, then made visible and activated.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.StartupWindowTopComponent;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

public final class Startup extends CallableSystemAction {

    @Override
    public final void performAction() {
        if (AppContext.getInstance().getUserType().equals("A")
                && !"3".equals(AppContext.getInstance().getCurrentUser().getRole())) {
            final StartupWindowTopComponent startup = StartupWindowTopComponent.findInstance();
            // open() is skipped when the window is already open, while making it visible and
            // active happens either way.
            if (!startup.isOpened()) {
                startup.open();
            }
            startup.setVisible(true);
            startup.requestActive();
        }
    }

    @Override
    public final String getName() {
        return NbBundle.getMessage(Startup.class, "CTL_Startup");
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
