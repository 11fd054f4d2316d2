/*
 * Support numbers action with its own icon resource. When service info exists, it sends an
 * EntryList with topic Support_Info through the application context. When there is no service info
 * but support executives are stored in preferences, it shows them through WindowPlacement. With
 * neither, it asks the user to log in.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.WindowPlacement;
import com.as.common.messages.EntryList;
import com.as.common.utils.PreferenceStore;

import java.util.Vector;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

public final class SupportNumbers extends CallableSystemAction {

    @Override
    public final void performAction() {
        // The stored list is read before the branch, although it is used only when there is no
        // service info.
        Vector supportExecutives = PreferenceStore.getInstance().getVector("Support_Executives");

        if (AppContext.getInstance().getServiceInfo() != null) {
            EntryList entryList = new EntryList();
            entryList.setTopic("Support_Info");
            AppContext.getInstance().sendMessage(entryList);
        } else if (supportExecutives != null) {
            // Any earlier list is cleared before the stored one is shown.
            WindowPlacement.clearSupportExecutives();
            WindowPlacement.showSupportExecutives(supportExecutives);

        } else {
            MessageDialogs.showError(AppContext.getInstance().getMainFrame(), "Kindly Login First");
        }
    }

    @Override
    public final String getName() {
        return NbBundle.getMessage(SupportNumbers.class, "CTL_SupportNumbers");
    }

    @Override
    protected final String iconResource() {
        return "com/as/client/asui/actions/support_icon.gif";
    }

    @Override
    public final HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    @Override
    protected final boolean asynchronous() {
        return false;
    }
}
