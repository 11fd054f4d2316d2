/*
 * Menu action whose whole effect is the call to VerifyGstDialog.getInstance(). The returned
 * instance is not kept.
 */
package com.as.client.asui.actions;

import com.as.client.asui.VerifyGstDialog;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

public final class VerifyGSTAction extends CallableSystemAction {

    @Override
    public final void performAction() {
        VerifyGstDialog.getInstance();
    }

    public final String getName() {
        return NbBundle.getMessage(VerifyGSTAction.class, "CTL_VerifyGSTAction");
    }

    @Override
    protected final
    void initialize() {
        super.initialize();
        // The action is created disabled, so the menu item cannot reach getInstance until it is
        // enabled. Its icon is hidden in menus.
        putValue("noIconInMenu", Boolean.TRUE);
        setEnabled(false);
    }

    public final HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    protected final boolean asynchronous() {
        return false;
    }

}
