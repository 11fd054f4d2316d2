package com.as.stub.server;

import com.as.client.asui.actions.TransportRateAction;
import com.as.client.asui.actions.jobRequirementAction;
import com.as.client.asui.common.AppContext;
import com.as.common.messages.ModuleMessage;
import com.as.conn.ConnectionManager;
import com.as.interfaces.DialogLauncher;
import com.as.interfaces.cellRenderer.CheckNode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.openide.util.actions.SystemAction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The finance screens the menu asks the server for open in the finance module once the server
 * answers; a client with no login is not answered.
 */
public class FinanceScreensTest extends StandInTest {

    /** The finance module's launcher here: it notes the forms it is asked to open. */
    public static final class Finance implements DialogLauncher {
        static final List<String> opened = new CopyOnWriteArrayList<>();

        public void open(CheckNode node) {
        }

        public void open(int nodeType, String command, String title) {
        }

        public void openForm(String formKey, int formId) {
            opened.add(formKey);
        }

        public void request(String command, int id) {
        }
    }

    @Test
    public void financeScreensOpenInTheFinanceModule() throws Exception {
        AppContext context = AppContext.getInstance();
        assertTrue(ConnectionManager.getInstance().isConnected());
        waitFor(() -> !context.getCompanyName().isEmpty());
        ModuleMessage early = new ModuleMessage();
        early.setCommand("JOB_REQIREMENT");
        context.send(early);
        login(context, "admin", "admin@123");
        waitFor(() -> context.getLoggedInUser() != null);
        assertTrue("answered without a login", Finance.opened.isEmpty());

        SystemAction.get(jobRequirementAction.class).actionPerformed(null);
        waitFor(() -> !Finance.opened.isEmpty());
        assertEquals(List.of("JOB_REQIREMENT"), Finance.opened);

        SystemAction.get(TransportRateAction.class).performAction();
        waitFor(() -> Finance.opened.size() == 2);
        assertEquals("TPT_RATE", Finance.opened.get(1));
    }
}
