package com.as.interfaces;

import java.util.ArrayList;
import java.util.List;
import javax.swing.Timer;

/**
 * Runs scheduled reminders: every few seconds, on the Swing thread, each task that is due is run
 * and each task that has expired is dropped.
 */
public final class ReminderScheduler {

    /** How often the scheduled tasks are checked, in milliseconds. */
    private static final int CHECK_INTERVAL_MS = 10000;

    private static ReminderScheduler instance;

    private final List<Schedulable> tasks = new ArrayList<>();
    private final Timer timer;

    private ReminderScheduler() {
        // javax.swing.Timer fires on the event dispatch thread, so every task runs on the Swing
        // thread.
        timer = new Timer(CHECK_INTERVAL_MS, e -> check());
    }

    public static synchronized ReminderScheduler getInstance() {
        if (instance == null) {
            instance = new ReminderScheduler();
        }
        return instance;
    }

    /** Adds a task; the checks start with the first task. */
    public synchronized void schedule(Schedulable task) {
        // A task is held once; scheduling it again only makes sure the timer runs.
        if (!tasks.contains(task)) {
            tasks.add(task);
        }
        if (!timer.isRunning()) {
            timer.start();
        }
    }

    /** Removes a task; the checks stop when none is left. */
    public synchronized void unschedule(Schedulable task) {
        tasks.remove(task);
        // Stops the timer when no task is left; the next schedule starts it again.
        if (tasks.isEmpty()) {
            timer.stop();
        }
    }

    /** Drops expired tasks (a reminder tells its listeners) and runs the due ones. */
    synchronized void check() {
        // Loops over a copy because unschedule removes from tasks mid-loop; looping over tasks
        // itself would throw ConcurrentModificationException.
        for (Schedulable task : new ArrayList<>(tasks)) {
            if (task.isExpired()) {
                // Removed before its listeners are told, so it is off the list when they hear.
                unschedule(task);
                if (task instanceof com.as.client.asui.reminders.Reminder) {
                    ((com.as.client.asui.reminders.Reminder) task).notifyExpired();
                }
            } else if (task.isDue()) {
                task.run();
            }
        }
    }
}
