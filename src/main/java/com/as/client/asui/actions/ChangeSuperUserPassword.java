/*
 * Shows the simple variant of the password change dialog and attaches a
 * ChangeSuperUserPasswordCallback that holds this action and the dialog. Apart from the dialog
 * variant and the callback type, it follows the same steps as the ordinary password change action:
 * it starts disabled and runs synchronously.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.PasswordChangeDialog;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public final class ChangeSuperUserPassword extends ADCallableSystemAction {

    public void performAction() {

        PasswordChangeDialog passwordDialog = AppContext.getInstance().getDialogFactory().getSimplePasswordChangeDialog(true);
        // The callback is set before setVisible, so it is in place when the dialog is submitted.
        passwordDialog.setCallback(new ChangeSuperUserPasswordCallback(this, passwordDialog));
        passwordDialog.setTitle("Password Modification : Ledgerly.example");
        passwordDialog.setVisible(true);


    }

    @Override
    public String getName() {
        return NbBundle.getMessage(ChangeSuperUserPassword.class, "CTL_ChangeSuperUserPassword");
    }

    @Override
    protected void initialize() {
        super.initialize();
        // see org.openide.util.actions.SystemAction.iconResource() Javadoc for more details
        putValue("noIconInMenu", Boolean.TRUE);
        // Disabled at startup; the menu entry stays inactive until setEnabled(true) is called.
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
        return "com-as-client-asui-actions-ChangeSuperUserPassword";
    }
}
