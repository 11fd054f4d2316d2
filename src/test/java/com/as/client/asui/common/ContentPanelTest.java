/*
 * Checks that a report panel's first title picks and builds its report model, which fixes the
 * report name, border title and print-type choices, while a later title only renames the border.
 * It also checks that a right-click menu registered under an id lists its actions according to the
 * SMS setting the login brings. borderTitle reads the title from whichever child carries a
 * TitledBorder.
 */
package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.border.TitledBorder;

import org.junit.Test;

import com.as.common.messages.ClientSettings;
import com.as.common.messages.ClientUpdateMessage;

/**
 * A report panel builds its report's model through the context; its title loads the report only
 * while it has none, and afterwards only titles the border. A report's right-click menu holds its
 * actions.
 */
public class ContentPanelTest {

    /**
     * Returns the title of the first direct child with a TitledBorder, or null when no child has
     * one; nested children are not searched.
     */
    private static String borderTitle(ContentPanel panel) {
        for (Component c : panel.getComponents()) {
            if (c instanceof JComponent && ((JComponent) c).getBorder() instanceof TitledBorder) {
                return ((TitledBorder) ((JComponent) c).getBorder()).getTitle();
            }
        }
        return null;
    }

    @Test
    public void theTitleLoadsTheReportOnlyWhileThePanelHasNone() {
        ContentPanel panel = new ContentPanel();
        panel.setTitle("Alternate Part");
        assertTrue(panel.reportModel instanceof AlternatePartDialogModel);
        assertEquals("Alternate Part", panel.getReportName());
        // The border title differs from the name passed in, so the panel turns the report name
        // into its own heading.
        assertEquals("Alternate Part Dialog", borderTitle(panel));
        assertEquals(1, panel.getPrintTypeCombo().getItemCount());
        assertEquals("Only Vertical table printing (Alt+P)", panel.getPrintTypeCombo().getSelectedItem());

        // Kept so the test can show by identity that the second title builds no new model.
        Object model = panel.reportModel;
        panel.setTitle("Slow Item");
        assertSame(model, panel.reportModel);
        assertEquals("Alternate Part", panel.getReportName());
        assertEquals("Slow Item", borderTitle(panel));
    }

    @Test
    public void theAttendanceMenuWithSmsOnOffersAttendanceAndSendSms() {
        // The login brings settings with SMS on.
        ClientSettings settings = new ClientSettings();
        settings.setSmsEnabled(true);
        ClientUpdateMessage login = new ClientUpdateMessage();
        login.setLoggedIn(true);
        login.getMasters().put("settings", settings);
        // Handling the login is what makes these settings current before the menu is built.
        AppContext.getInstance().handle(login);
        try {
            JPopupMenu menu = new JPopupMenu();
            MenuUtils.getInstance().registerMenu(635, menu, null);
            List<String> items = new ArrayList<>();
            for (Component c : menu.getComponents()) {
                items.add(((JMenuItem) c).getText());
            }
            assertEquals(List.of("Attendance", "Send SMS"), items);
        } finally {
            // Turned off on the same settings object the context was given, whether or not the
            // assertion passed.
            settings.setSmsEnabled(false);
        }
    }
}
