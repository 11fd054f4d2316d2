package com.as.stub.server;

import com.as.client.asui.common.AppContext;
import com.as.common.messages.LoginMessage;
import com.as.common.utils.PreferenceStore;
import com.as.conn.ConnectionManager;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Logs in through the client's own connection and context against the server stand-in.
 */
public class LoginTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("asui.prefs.dir", Files.createTempDirectory("asui-prefs").toString());
        server = new StubServer(Paths.get("data.properties"), "127.0.0.1", 0);
        Thread serving = new Thread(server::serve);
        serving.setDaemon(true);
        serving.start();
        PreferenceStore.getInstance().setValue("SevPort", server.getPort());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Test
    public void connectingShowsTheCompanyAndTheRightPasswordLogsIn() throws Exception {
        AppContext context = AppContext.getInstance();
        assertTrue(ConnectionManager.getInstance().isConnected());
        waitFor(() -> !context.getCompanyName().isEmpty());
        assertEquals("Shree Ganesh Traders", context.getCompanyName());

        LoginMessage login = new LoginMessage();
        login.setLoginName("admin");
        login.setPassword("admin@123");
        context.sendLoginMessage(login);
        waitFor(() -> context.getSession() != null);
        assertEquals("admin", context.getSession().getLoginName());
        assertEquals("A", context.getUserType());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
