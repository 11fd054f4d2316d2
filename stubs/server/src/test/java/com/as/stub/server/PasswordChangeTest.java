package com.as.stub.server;

import com.as.client.asui.common.AppContext;
import com.as.common.messages.ChangePasswordRequest;
import com.as.conn.ConnectionManager;

import javax.swing.SwingUtilities;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Changes the logged-in user's password through the client's own context against the server
 * stand-in, then logs in with the new password; the old one is refused.
 */
public class PasswordChangeTest extends StandInTest {

    @Test
    public void theNewPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        AppContext context = AppContext.getInstance();
        assertTrue(ConnectionManager.getInstance().isConnected());
        waitFor(() -> !context.getCompanyName().isEmpty());
        login(context, "admin", "admin@123");
        waitFor(() -> context.getSession() != null);

        ChangePasswordRequest change = new ChangePasswordRequest("admin@123", "admin@456", "admin@456");
        change.setUserName(context.getUserName());
        context.send(change);
        // The stand-in sends the session again with the new password.
        waitFor(() -> "admin@456".equals(context.getCurrentUser().getPassword()));
        String token = context.getSession().getToken();

        login(context, "admin", "admin@123");
        // A lookup is answered after the refused login; once the Swing thread has handled what
        // came before it, the session is still the one from before.
        context.fetchEntity("Cash", 39, 5001);
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(token, context.getSession().getToken());

        login(context, "admin", "admin@456");
        waitFor(() -> !token.equals(context.getSession().getToken()));
        assertEquals("admin", context.getSession().getLoginName());
        assertEquals("admin@456", context.getCurrentUser().getPassword());
    }
}
