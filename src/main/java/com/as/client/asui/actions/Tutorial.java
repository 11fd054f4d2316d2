/*
 * Menu action that opens a fixed tutorials web page in the system's default browser. Unlike the
 * other actions here, it stays enabled from the start.
 */
package com.as.client.asui.actions;

import java.awt.Desktop;
import java.net.URI;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;

public final class Tutorial extends CallableSystemAction {

    @Override
    public final void performAction() {
        // Desktop.getDesktop throws UnsupportedOperationException where the platform has no
        // desktop support. That and any browse failure are printed, not shown to the user.
        try {
            URI uri = new URI("https://www.vendor.example/tutorials/playlists");
            Desktop desktop = Desktop.getDesktop();
            desktop.browse(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String getName() {
        return NbBundle.getMessage(Tutorial.class, "CTL_Tutorial");
    }

    @Override
    protected final
    void initialize() {
        super.initialize();

        // This flag hides the icon from iconResource in menus.
        putValue("noIconInMenu", Boolean.TRUE);
    }

    protected final String iconResource() {
        return "com/as/client/asui/actions/support_icon.gif";
    }

    public final HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    protected final boolean asynchronous() {
        return false;
    }
}
