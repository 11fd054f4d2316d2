/*
 * Works in two steps, using the e-invoice entry cached in AppState. If that entry has no config
 * yet, it sends a request message through AppContext. Otherwise it obtains the GST configuration
 * dialog and switches it to e-invoice generation mode. The action starts disabled and runs
 * synchronously.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AppState;
import com.as.client.asui.common.GstConfigDialog;
import com.as.common.messages.BookEntry;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

public final class EInvoiceAction extends ADCallableSystemAction {

    @Override
    public String getActionId() {
        // This identifier uses a dotted com.as.finance form, unlike the hyphenated identifiers of
        // most sibling actions.
        return "com.as.finance.action.EInvoiceAction";
    }


    public void performAction() {
        BookEntry eInvoiceEntry = AppState.getInstance().getEInvoiceEntry();
        // A null config means the configuration has not been loaded yet.
        if (eInvoiceEntry.getConfig() == null) {
            // A new entry replaces only the local variable; the cached entry in AppState is left
            // unchanged. The request carries action GET_EINVOICE_CONFIG and key
            // GST_EINVOICE_DIALOG, and this branch opens no dialog itself.
            eInvoiceEntry = new BookEntry();
            eInvoiceEntry.setAction("GET_EINVOICE_CONFIG");
            eInvoiceEntry.setMsg_key("GST_EINVOICE_DIALOG");
            AppContext.getInstance().sendMessage(eInvoiceEntry);
        } else {
            GstConfigDialog dialog = GstConfigDialog.getInstance(AppContext.getInstance());
            // The mode string selects the dialog's behaviour; the e-way bill action uses the same
            // dialog with "ewaybillGenerate".
            dialog.setMode("eInvoicebillGenerate");
        }
    }

    @Override
    public String getName() {
        return " EInvoice Action";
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
