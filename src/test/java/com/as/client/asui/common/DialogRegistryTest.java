package com.as.client.asui.common;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** The dialog registry found through the lookup keeps one dialog of a kind until it is closed. */
public class DialogRegistryTest {

    @Test
    public void theRegistryKeepsOneLoginDialogUntilItCloses() throws Exception {
        AppContext context = AppContext.getInstance();
        WindowRegistry registry = context.getWindowRegistry();
        // One object serves as both the window registry and the dialog factory.
        assertTrue(registry instanceof DialogFrame);
        assertSame(registry, context.getDialogFactory());

        // Each login dialog built counts as a login attempt; more than five lock the login.
        int attempts = ActionPermissions.getLoginAttempts();
        // The counter is static and shared, so it starts from 0 here to stay below the lock and is
        // restored in finally.
        ActionPermissions.setLoginAttempts(0);
        try {
            LoginDialog first = registry.getLoginDialog(true);
            // With false the open dialog is returned instead of a new one being built.
            assertSame(first, registry.getLoginDialog(false));
            first.dispose();
            // Flushes the event queue so the close is processed before the next request.
            SwingUtilities.invokeAndWait(() -> { });
            LoginDialog second = registry.getLoginDialog(true);
            assertNotSame(first, second);
            second.dispose();
            SwingUtilities.invokeAndWait(() -> { });
        } finally {
            ActionPermissions.setLoginAttempts(attempts);
        }
    }
}
