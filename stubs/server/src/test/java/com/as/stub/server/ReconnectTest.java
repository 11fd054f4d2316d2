package com.as.stub.server;

import com.as.client.asui.common.AppContext;
import com.as.conn.ConnectionManager;

import java.awt.Window;
import java.nio.file.Paths;
import java.util.Arrays;

import javax.swing.JDialog;

import org.junit.Test;

/**
 * When the link to the server drops, the client shows its connecting dialog and retries; once
 * the server answers again the dialog goes.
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

        int port = server.getPort();
        server.close();
        waitFor(() -> !link.isConnected() && connectingShown());

        server = new StubServer(Paths.get("data.properties"), "127.0.0.1", port);
        Thread serving = new Thread(server::serve);
        serving.setDaemon(true);
        serving.start();
        waitFor(() -> link.isConnected() && !connectingShown());
    }

    private static boolean connectingShown() {
        return Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof JDialog && w.isShowing()
                && "Connecting".equals(((JDialog) w).getTitle()));
    }
}
