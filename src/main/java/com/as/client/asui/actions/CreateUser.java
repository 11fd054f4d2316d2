/*
 * Opens the user creation dialog for role "A" and refuses every other role with an "Access Denied"
 * error. The role check runs each time the action executes, whatever the menu entry's enabled
 * state.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.UserDialog;
import com.as.client.asui.common.WindowPlacement;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public final class CreateUser extends ADCallableSystemAction {

    public void performAction() {

        // Only the exact string "A" is accepted; any other role value falls through to the error
        // branch.
        if (AppContext.getInstance().getRole().equals("A")) {
            UserDialog userDialog = AppContext.getInstance().getDialogFactory().getUserDialog(true);
            userDialog.setTitle("User Creation : Ledgerly.example");
            userDialog.setVisible(true);
            userDialog.setLocation(WindowPlacement.centredLocation(userDialog.getSize()));
        } else {
            // The error uses the main window as its parent, and no user dialog is created in this
            // branch.
            MessageDialogs.showError(AppContext.getInstance().getMainWindow(), "Access Denied");
        }
    }

    @Override
    public String getName() {
        return NbBundle.getMessage(CreateUser.class, "CTL_CreateUser");
    }

    @Override
    protected void initialize() {
        super.initialize();
        // see org.openide.util.actions.SystemAction.iconResource() Javadoc for more details
        putValue("noIconInMenu", Boolean.TRUE);
        // Starts disabled; the role check above only applies once setEnabled(true) has been
        // called.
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
        return "com-as-client-asui-actions-CreateUser";
    }
}
