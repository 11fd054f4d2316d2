/*
 * The class is an action, not a window: it obtains the GST configuration dialog from
 * GstConfigDialog.getInstance and sets its mode to e-way bill generation. Unlike most sibling
 * actions, initialize does not disable it, so it starts enabled.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.GstConfigDialog;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

public final class EwayBillGenerationDialog extends ADCallableSystemAction {

    public EwayBillGenerationDialog() {
    }

        public void performAction() {
        
         GstConfigDialog dialog = GstConfigDialog.getInstance(AppContext.getInstance());
        // "ewaybillGenerate" selects the dialog's behaviour. The e-invoice action uses the same
        // dialog with "eInvoicebillGenerate".
        dialog.setMode("ewaybillGenerate");
        
    }

    @Override
    public String getName() {
        return NbBundle.getMessage(EwayBillGenerationDialog.class, "CTL_EwayBillGenerationDialog");
    }
@Override
protected void initialize() {
super.initialize();
// see org.openide.util.actions.SystemAction.iconResource() Javadoc for more details
putValue("noIconInMenu", Boolean.TRUE);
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
        return "com-as-client-asui-actions-EwayBillGenerationDialog";
    }
}
