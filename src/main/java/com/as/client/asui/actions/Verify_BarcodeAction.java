/*
 * Menu action that opens the barcode verify window from the window registry when barcode
 * configuration is present and otherwise shows an error.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.MessageDialogs;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public final class Verify_BarcodeAction extends ADCallableSystemAction {

    public final void performAction() {
        // isBarcodeConfigured is checked on every click, so the error appears each time until
        // configuration exists. The window reference the registry returns is not kept.
        if (AppContext.getInstance().isBarcodeConfigured()) {
            AppContext.getInstance().getWindowRegistry().getBarcodeVerifyWindow(true);
        } else {
            MessageDialogs.showError(null, "Barcode Configuration not available");
        }
    }

    public final String getName() {
        return NbBundle.getMessage(Verify_BarcodeAction.class, "CTL_Verify_BarcodeAction");
    }

    @Override
    protected final
    void initialize() {
        super.initialize();
        // The icon is hidden in menus, and the action is disabled at creation like the other
        // settings actions here, so it does nothing until it is enabled.
        putValue("noIconInMenu", Boolean.TRUE);
        setEnabled(false);
    }

    public final HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    protected final boolean asynchronous() {
        return false;
    }

    public final String getActionId() {
        return "com-as-client-asui-actions-Verify_BarcodeAction";
    }
}
