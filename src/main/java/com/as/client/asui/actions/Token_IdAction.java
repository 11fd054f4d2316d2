/*
 * For users of type A, opens the super user password dialog from the dialog factory. It sets the
 * title, the token value Token, the target id taken from the current user, the position and the
 * verified flag, then shows the dialog. Other user types get nothing.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.SuperUserPasswordDialog;
import com.as.client.asui.common.WindowPlacement;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

public final class Token_IdAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        if (AppContext.getInstance().getUserType().equals("A")) {
            SuperUserPasswordDialog passwordDialog = AppContext.getInstance().getDialogFactory().getSuperUserPasswordDialog(true, true);
            passwordDialog.setTitle("Password Confirmation: ledgerbook.example");
            passwordDialog.setToken("Token");
            passwordDialog.setTargetId(AppContext.getInstance().getCurrentUser().getUserId());
            passwordDialog.setLocation(WindowPlacement.centerLocation(passwordDialog.getSize()));
            // setVerified(true) and every other setter run before setVisible(true), so the dialog
            // is fully set up by the time it appears.
            passwordDialog.setVerified(true);
            passwordDialog.setVisible(true);
        }
    }

    @Override
    public final String getName() {
        return "Token Id";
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

    @Override
    public final String getActionId() {
        // Produces com-as-client-asui-actions-Token_IdAction, with the underscore kept.
        return Token_IdAction.class.getName().replace(".", "-");
    }
}
