/*
 * Shows the completion pane size dialog from the shared dialog factory, centred on screen, under
 * the menu label "Option Window Width". The action starts disabled and runs synchronously on the
 * caller's thread.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.WindowPlacement;
import com.as.client.asui.commonUI.CompletionPaneSizeDialog;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

public final class CompletionUIPaneWidthAction extends CallableSystemAction {

    @Override
    public void performAction() {
        final CompletionPaneSizeDialog dlg = AppContext.getInstance().getDialogFactory().getCompletionPaneSizeDialog();
        // Centring uses the dialog's preferred size rather than its current size, so the result
        // does not depend on whether the dialog has already been sized.
        dlg.setLocation(WindowPlacement.centredLocation(dlg.getPreferredSize()));
        dlg.setVisible(true);
    }

    @Override
    public String getName() {
        // The label is hard-coded and keeps its trailing space exactly as written.
        return "Option Window Width ";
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
