/*
 * When SMS is enabled for the service, opens an SMS selector dialog built from the service info's
 * SMS user name and sender id and centred on screen. Otherwise it shows a failure message. The
 * action starts disabled with no menu icon.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.SmsSelectorDialog;
import com.as.client.asui.common.WindowPlacement;
import com.as.common.messages.ServiceInfo;
import com.as.interfaces.UiFiles.ADCallableSystemAction;

import org.openide.util.HelpCtx;

public final class SmsConfiguration extends ADCallableSystemAction {

    @Override
    public final void performAction() {
        ServiceInfo info = AppContext.getInstance().getServiceInfo();
        if (info.isSmsEnabled()) {

            // A new dialog is constructed on each run rather than taken from a factory.
            SmsSelectorDialog smsDialog = new SmsSelectorDialog(info.getSmsUserName(), info.getSmsSenderId());
            smsDialog.setLocation(WindowPlacement.centerLocation(smsDialog.getSize()));
            smsDialog.setVisible(true);

        }else{
            // The parent is null, so the failure message is not attached to the main frame.
            MessageDialogs.showFailure(null, "SMS Facility not activated. Contact your administrator.");
        }
    }

    @Override
    public final String getName() {
        return "SMS Configuration";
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
        return SmsConfiguration.class.getName().replace(".", "-");
    }
}
