package com.as.stub.server;

import com.as.client.asui.common.AppContext;
import com.as.common.messages.SessionMessage;
import com.as.conn.ConnectionManager;

import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/**
 * The maintenance dialog's "Server Shut Down" (RepostingDialog) through the client's own context:
 * an operator's is refused, an administrator's closes the server and so the connection.
 */
public class MaintenanceTest extends StandInTest {

    @Test
    public void onlyAnAdministratorShutsTheServerDown() throws Exception {
        AppContext context = AppContext.getInstance();
        assertTrue(ConnectionManager.getInstance().isConnected());
        waitFor(() -> !context.getCompanyName().isEmpty());
        SessionMessage shutDown = new SessionMessage();
        shutDown.setOperation("SHUT_DOWN");
        shutDown.setModuleName("FIN");

        login(context, "ravi", "ravi@123");
        waitFor(() -> context.getSession() != null);
        context.sendMessage(shutDown);
        // A lookup is answered after the refused shut down.
        context.fetchEntity("Cash", 39, 5001);
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(ConnectionManager.getInstance().isConnected());

        login(context, "admin", "admin@123");
        waitFor(() -> "admin".equals(context.getSession().getLoginName()));
        context.sendMessage(shutDown);
        waitFor(() -> !ConnectionManager.getInstance().isConnected());
    }
}
