package com.as.stub.server;

import com.as.client.asui.common.AppContext;
import com.as.common.messages.LoginMessage;
import com.as.common.utils.PreferenceStore;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import static org.junit.Assert.assertTrue;

/**
 * Starts the server stand-in on a free port and points the client's preferences at it; the
 * tests then go through the client's own connection and context.
 */
public abstract class StandInTest {

    static StubServer server;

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

    static void login(AppContext context, String loginName, String password) {
        LoginMessage login = new LoginMessage();
        login.setLoginName(loginName);
        login.setPassword(password);
        context.sendLoginMessage(login);
    }

    /** Every component inside a window or panel, depth first. */
    static List<Component> components(Container container) {
        List<Component> found = new ArrayList<>();
        for (Component c : container.getComponents()) {
            found.add(c);
            if (c instanceof Container) {
                found.addAll(components((Container) c));
            }
        }
        return found;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        boolean met;
        while (!(met = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue("timed out", met);
    }
}
