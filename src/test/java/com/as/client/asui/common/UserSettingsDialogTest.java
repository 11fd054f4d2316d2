package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;

import com.as.common.messages.ClientUpdateMessage;
import com.as.common.messages.DashboardNodeMessage;
import com.as.common.messages.MessageEntry;

import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The user master settings' permission tree lists the forms of the login's dashboard nodes; the
 * permissions the server gives for a user are checked there and saved as their ids.
 */
public class UserSettingsDialogTest {

    private static DashboardNodeMessage form(long id, String name) {
        DashboardNodeMessage form = new DashboardNodeMessage();
        form.setNodeId(id);
        form.setName(name);
        return form;
    }

    @Test
    public void thePermissionTreeListsTheFormsAndKeepsTheUsersPermissions() throws Exception {
        ClientUpdateMessage login = new ClientUpdateMessage();
        login.setLoggedIn(true);
        login.getMasters().put("dashboardNodes", new Vector<Object>(List.of(form(1, "Sales Invoice"), form(3, "Receipt"))));
        // The dialog takes its forms from the handled login, so the login must come first.
        AppContext.getInstance().handle(login);
        // The dialog is built, used and disposed on the event thread.
        SwingUtilities.invokeAndWait(() -> {
            UserSettingsDialog dialog = new UserSettingsDialog(AppContext.getInstance());
            // With no permissions shown, the saved ids are empty text.
            assertEquals("", dialog.getPermissions());
            DashboardNodeMessage permitted = form(3, "Receipt");
            permitted.setEntryId(3);
            // Only the form the server permits is checked, so the saved ids are just "3".
            dialog.showPermissions(new Vector<MessageEntry>(List.of(permitted)));
            assertEquals("3", dialog.getPermissions());
            dialog.dispose();
        });
    }
}
