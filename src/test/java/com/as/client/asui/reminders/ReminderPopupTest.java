/*
 * Schedules reminders through the ReminderManager singleton and pulls the scheduled Reminder out
 * of its private reminderById map by reflection. The first test drives that Reminder by hand,
 * calling run and then pause, and clicks buttons on a fresh ReminderDialog to check Snooze and
 * Dismiss. The second test checks that reload replaces the whole schedule. Ids 41 and 42 keep the
 * two tests apart in the shared manager.
 */
package com.as.client.asui.reminders;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.Map;

import javax.swing.AbstractButton;

import org.junit.Test;

/** The pop-up's Snooze brings a one-shot reminder back in a minute; its Dismiss lets it expire. */
public class ReminderPopupTest {

    @Test
    public void snoozeBringsTheReminderBackAndDismissEndsIt() throws Exception {
        // The start a minute in the past and the end an hour ahead put the reminder inside its
        // active window at once.
        com.as.common.messages.Reminder event = new com.as.common.messages.Reminder();
        event.setId(41L);
        event.setType(1);
        event.setStartDate(new Date(System.currentTimeMillis() - 60000));
        event.setEndDate(new Date(System.currentTimeMillis() + 3600000));
        event.setText("Call the bank");
        ReminderManager manager = ReminderManager.getInstance();
        manager.addReminder(event);
        Reminder scheduled = scheduled(manager, 41L);
        // Not told to the manager, which would tell the server it went off and show its own pop-up.
        scheduled.removeListener(manager);
        try {
            // Gone off, as the scheduler runs it and the manager pauses it while the pop-up shows.
            scheduled.run();
            scheduled.pause();
            // The dialog is built for the same event but never shown. Clicking Snooze must still
            // reach the scheduled Reminder, which then reports neither due nor expired.
            click(new ReminderDialog(event), "Snooze");
            assertFalse(scheduled.isDue());
            assertFalse(scheduled.isExpired());

            // Running and pausing again puts the reminder back in the gone-off state, so Dismiss
            // acts on one that has fired.
            scheduled.run();
            scheduled.pause();
            click(new ReminderDialog(event), "Dismiss");
            assertTrue(scheduled.isExpired());
        } finally {
            // Cancelling in finally keeps reminder 41 out of the shared manager even when an
            // assertion fails.
            manager.cancelReminder(event);
        }
    }

    @Test
    public void aReloadUnschedulesWhatTheLastOneScheduled() throws Exception {
        com.as.common.messages.Reminder event = new com.as.common.messages.Reminder();
        event.setId(42L);
        event.setType(4);
        event.setStartDate(new Date());
        event.setEndDate(new Date(System.currentTimeMillis() + 3600000));
        ReminderManager manager = ReminderManager.getInstance();
        // reload takes the full list of events, not one to add.
        manager.reload(java.util.List.of(event));
        assertNotNull(scheduled(manager, 42L));
        // An empty list removes id 42, so reload unschedules what the previous reload scheduled.
        manager.reload(java.util.List.of());
        assertNull(scheduled(manager, 42L));
    }

    @SuppressWarnings("unchecked")
    private static Reminder scheduled(ReminderManager manager, long id) throws ReflectiveOperationException {
        // The field name must match the manager's private map exactly, or this throws
        // NoSuchFieldException.
        Field byId = ReminderManager.class.getDeclaredField("reminderById");
        byId.setAccessible(true);
        return ((Map<Long, Reminder>) byId.get(manager)).get(id);
    }

    /**
     * Searches children depth first and clicks a button whose text matches exactly.
     */
    private static void click(Container parent, String text) {
        for (Component child : parent.getComponents()) {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText())) {
                ((AbstractButton) child).doClick();
                return;
            }
            if (child instanceof Container) {
                click((Container) child, text);
            }
        }
    }
}
