package com.as.stub.server;

import com.as.client.asui.actions.GstConfigAction;
import com.as.client.asui.actions.LoginAction;
import com.as.client.asui.common.AppContext;
import com.as.conn.ConnectionManager;

import java.awt.Window;
import java.nio.file.Paths;
import java.util.Arrays;

import javax.swing.JDialog;

import org.junit.Test;
import org.openide.util.actions.SystemAction;

/**
 * When the link to the server drops, the client shows its connecting dialog and retries; once
 * the server answers again the dialog goes, the old session is dropped (the financial year the
 * status line shows stays), the menus the user's rights enabled are greyed again and the login is
 * offered again.
 */
public class ReconnectTest extends WindowStandInTest {

    static {
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @Test
    public void connectingDialogComesAndGoesWithTheLink() throws Exception {
        AppContext context = AppContext.getInstance();
        ConnectionManager link = ConnectionManager.getInstance();
        waitFor(() -> !context.getCompanyName().isEmpty());
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null && SystemAction.get(GstConfigAction.class).isEnabled());
        // As the login dialog leaves it once the login is sent.
        SystemAction.get(LoginAction.class).setEnabled(false);

        int port = server.getPort();
        server.close();
        waitFor(() -> !link.isConnected() && connectingShown());

        server = new StubServer(Paths.get("data.properties"), "127.0.0.1", port);
        Thread serving = new Thread(server::serve);
        serving.setDaemon(true);
        serving.start();
        waitFor(() -> link.isConnected() && !connectingShown());
        waitFor(() -> context.getSession() == null && context.getFinancialYear() != null
                && SystemAction.get(LoginAction.class).isEnabled() && !SystemAction.get(GstConfigAction.class).isEnabled()
                && shown("Login : " + context.getCompanyName()));
    }

    private static boolean connectingShown() {
        return shown("Connecting");
    }

    private static boolean shown(String title) {
        return Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof JDialog && w.isShowing()
                && title.equals(((JDialog) w).getTitle()));
    }
}
