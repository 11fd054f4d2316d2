/*
 * Works in two steps, using the GST entry cached in AppState. If that entry has no config, it
 * sends a GET_GST_CONFIG request with key GST_CONFIG_DIALOG through AppContext. Otherwise it calls
 * GstConfigDialog.getInstance. The action starts disabled and runs synchronously on the caller's
 * thread.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AppState;
import com.as.client.asui.common.GstConfigDialog;
import com.as.common.messages.BookEntry;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public final class GstConfigAction extends ADCallableSystemAction {

    @Override
    public void performAction() {
        BookEntry gstEntry = AppState.getInstance().getGstEntry();
        if (gstEntry.getConfig() == null) {
            // A fresh entry replaces only the local variable; the cached entry in AppState stays
            // as it was, and no dialog is opened in this branch.
            gstEntry = new BookEntry();
            gstEntry.setAction("GET_GST_CONFIG");
            gstEntry.setMsg_key("GST_CONFIG_DIALOG");
            AppContext.getInstance().sendMessage(gstEntry);
        } else {
            // The returned dialog is not kept, and no mode is set here, unlike the e-invoice and
            // e-way bill actions.
            GstConfigDialog.getInstance(AppContext.getInstance());
        }
    }

    @Override
    public String getName() {
        return NbBundle.getMessage(GstConfigAction.class, "CTL_GstConfigAction");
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

    @Override
    public String getActionId() {
        return "com.as.finance.action.GstConfigAction";
    }
}
