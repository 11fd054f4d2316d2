/*
 * Opens the password change dialog from the shared dialog factory in AppContext and attaches a
 * ChangePasswordCallback that holds both this action and the dialog. The action starts disabled
 * and, because asynchronous() is false, performAction runs on the calling thread.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.PasswordChangeDialog;

import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public final class ChangePasswordAction extends ADCallableSystemAction {

    public void performAction() {

        PasswordChangeDialog passwordDialog = AppContext.getInstance().getDialogFactory().getPasswordChangeDialog(true);
        // The callback is attached before the dialog is shown, so it is already in place when the
        // user submits.
        passwordDialog.setCallback(new ChangePasswordCallback(this, passwordDialog));
        passwordDialog.setTitle("Password Modification : Ledgerly.example");
        passwordDialog.setVisible(true);


    }

    @Override
    public String getName() {
        return NbBundle.getMessage(ChangePasswordAction.class, "CTL_ChangePasswordAction");
    }

    @Override
    protected void initialize() {
        super.initialize();
        // see org.openide.util.actions.SystemAction.iconResource() Javadoc for more details
        putValue("noIconInMenu", Boolean.TRUE);
        // The action starts disabled, so its menu entry stays inactive until setEnabled(true) is
        // called on it.
        setEnabled(false);
    }

    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected boolean asynchronous() {
        return false;
    }

    @Override
    public String getActionId() {
        return "com-as-client-asui-actions-ChangePasswordAction";
    }
}
