/*
 * Menu action that opens the scheme master settings dialog for users whose type is A and shows an
 * error to everyone else. The dialog is taken from the window factory, retitled, centred from its
 * current size and shown. The action id is the class name with its dots replaced by dashes.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.SchemeMasterDialog;
import com.as.client.asui.common.WindowPlacement;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public final class MasterSettingAction extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        // The null check runs first, so an unset user type falls through to the error dialog
        // instead of throwing.
        if (AppContext.getInstance().getUserType() != null && AppContext.getInstance().getUserType().equals("A")) {

            SchemeMasterDialog schemeMasterDialog = AppContext.getInstance().getWindowFactory().getSchemeMasterDialog(true);
            schemeMasterDialog.setTitle("Master Settings : ledgerbook.example");
            // The position is computed from the size the dialog has at this point.
            schemeMasterDialog.setLocation(WindowPlacement.centerLocation(schemeMasterDialog.getSize()));
            schemeMasterDialog.setVisible(true);
        } else {
            MessageDialogs.showError(AppContext.getInstance().getMainFrame(), "Settings not available.");

        }
    }

    @Override
    public final String getName() {
        return NbBundle.getMessage(MasterSettingAction.class, "CTL_MasterSettingAction");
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
        // For example, com.as.client.asui.actions.MasterSettingAction becomes
        // com-as-client-asui-actions-MasterSettingAction.
        return MasterSettingAction.class.getName().replace(".", "-");
    }
}
