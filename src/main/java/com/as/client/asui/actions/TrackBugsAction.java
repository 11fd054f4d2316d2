/*
 * Menu action that, for a logged-in user, shows the Bugs Report panel and asks the server for its
 * contents with a BatchRequest. An existing panel found under that report name is reused, and
 * otherwise a new one is created and tagged with the name.
 */
package com.as.client.asui.actions;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.BatchRequest;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;

import org.openide.util.HelpCtx;

public final class TrackBugsAction extends ADCallableSystemAction {

    public final String getName() {
        return "Track Bug";
    }

    @Override
    protected final
    void initialize() {
        super.initialize();
        setIcon(IconFactory.getBugIcon());
    }

    public final HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    /**
     * Returning false makes the platform run performAction synchronously instead of on a
     * background thread.
     */
    protected final boolean asynchronous() {
        return false;
    }

    public final String getActionId() {
        return "com.as.finance.action.TrackBugsAction";
    }

    public final void performAction() {
        // Without a logged-in user, only the error is shown, and nothing is sent or opened.
        if (AppContext.getInstance().getLoggedInUser() == null) {
            MessageDialogs.showError(AppContext.getInstance().getMainWindow(),
                    "Kindly Login First");

            return;
        }
        AsuiReportPanelTopComponent report
                = (AsuiReportPanelTopComponent) AppContext.getInstance().findReportComponent("Bugs Report");

        if (report == null) {
            report = new AsuiReportPanelTopComponent();
            report.setReportType("Bugs Report");
        }
        // A fresh BatchRequest is set on every call, so a reused panel is reset as well; the server
        // answers it with the reported bugs, which fill the same panel.
        BatchRequest request = new BatchRequest();
        report.setResponse(request);
        AppContext.getInstance().sendRequest(request);
        // The panel is opened, activated and made visible only after the request has been handed
        // to sendRequest.
        report.open();
        report.requestActive();
        report.setVisible(true);
    }
}
