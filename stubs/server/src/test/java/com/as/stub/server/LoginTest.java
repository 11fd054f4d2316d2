package com.as.stub.server;

import com.as.client.asui.common.AppContext;
import com.as.conn.ConnectionManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Logs in through the client's own connection and context against the server stand-in.
 */
public class LoginTest extends StandInTest {

    @Test
    public void connectingShowsTheCompanyAndTheRightPasswordLogsIn() throws Exception {
        AppContext context = AppContext.getInstance();
        assertTrue(ConnectionManager.getInstance().isConnected());
        waitFor(() -> !context.getCompanyName().isEmpty());
        assertEquals("Shree Ganesh Traders", context.getCompanyName());

        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null);
        assertEquals("admin", context.getSession().getLoginName());
        assertEquals("A", context.getUserType());
    }
}
