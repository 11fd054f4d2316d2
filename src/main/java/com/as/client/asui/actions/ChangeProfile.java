/*
 * Opens a profile-editing dialog chosen by the current role. Role "A" gets the superuser password
 * dialog, primed with the session token and marked verified. Any other role gets the user dialog,
 * bound to the current session user in own-profile mode. Both dialogs come from the shared dialog
 * factory in AppContext.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.SuperUserPasswordDialog;
import com.as.client.asui.common.UserDialog;
import com.as.client.asui.common.WindowPlacement;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public final class ChangeProfile extends ADCallableSystemAction {

    public void performAction() {
        // The role is compared with the exact string "A". Any other value, such as "a" or "U",
        // takes the ordinary user branch.
        if (AppContext.getInstance().getRole().equals("A")) {
            SuperUserPasswordDialog superUserDialog = AppContext.getInstance().getDialogFactory().getSuperUserPasswordDialog(true,true);
            superUserDialog.setTitle("Password Confirmation: Ledgerly.example");
            // The token comes from the current session, so the dialog works against the logged-in
            // session rather than asking for a new one.
            superUserDialog.setToken(AppContext.getInstance().getSession().getToken());
            // The position is computed from the dialog's current size before it is shown.
            superUserDialog.setLocation(WindowPlacement.centredLocation(superUserDialog.getSize()));
            superUserDialog.setVerified(true);
            superUserDialog.setVisible(true);

        } else {
            UserDialog userDialog = AppContext.getInstance().getDialogFactory().getUserDialog(true);
            userDialog.setTitle("User Modification : Ledgerly.example");
            // The own-profile flag, the current user and the mode string are all set before
            // setVisible, so the dialog opens already configured for the caller's own record.
            userDialog.setOwnProfile(true);
            userDialog.setUser(AppContext.getInstance().getSession().getCurrentUser());
            userDialog.setMode("UserTryToChangeOwnInfo");
            userDialog.setVisible(true);
            userDialog.setLocation(WindowPlacement.centredLocation(userDialog.getSize()));


        }

    }

    @Override
    public String getName() {
        return NbBundle.getMessage(ChangeProfile.class, "CTL_ChangeProfile");
    }

    @Override
    protected void initialize() {
        super.initialize();
        // see org.openide.util.actions.SystemAction.iconResource() Javadoc for more details
        putValue("noIconInMenu", Boolean.TRUE);
        // Starts disabled; setEnabled(true) must be called before the menu entry responds.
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
        return "com-as-client-asui-actions-ChangeProfile";
    }
}
