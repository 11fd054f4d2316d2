/*
 * Menu action that opens the user dialog in admin mode, but only when the current user type is A
 * and more than one operator is known; otherwise it shows an error. The dialog is fetched from the
 * dialog factory, retitled, reset, switched to admin mode, centred and then shown.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.UserDialog;
import com.as.client.asui.common.WindowPlacement;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public final class ModifyUser extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // A user type other than A leads to the error dialog. So does an operator list of size 0
        // or 1, because the size must be at least 2.
        if (AppContext.getInstance().getUserType().equals("A")
                && AppContext.getInstance().getOperators().size() > 1) {
            UserDialog userDialog = AppContext.getInstance().getDialogFactory().getUserDialog(true);
                userDialog.setTitle("User Modification : ledgerbook.example");
            // reset() runs before setAdminMode(true) and setVisible(true), so the dialog is
            // cleared before the mode is set and before it appears.
            userDialog.reset();
            userDialog.setAdminMode(true);
            userDialog.setLocation(WindowPlacement.centerLocation(userDialog.getSize()));
            userDialog.setVisible(true);
        } else {
            MessageDialogs.showError(AppContext.getInstance().getMainFrame(), "Operator/Manager not exist");
        }
    }

    @Override
    public final String getName() {
        return NbBundle.getMessage(ModifyUser.class, "CTL_ModifyUser");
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
        return ModifyUser.class.getName().replace(".", "-");
    }
}
