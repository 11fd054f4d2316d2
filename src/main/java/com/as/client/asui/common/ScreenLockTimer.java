/*
 * Runs a background countdown that locks the screen and later logs the user out. Starting loads
 * both limits from the settings, using 15 and 30 when a setting is zero, shows them on the status
 * label, and creates the single runner, whose constructor starts its thread. Each loop pass lowers
 * both counts by one, updates the label, shows a modal full-screen password dialog once the lock
 * count is at or below zero, logs out once the logout count is, and then sleeps one minute.
 * Stopping clears the shared thread reference, and that alone ends the loop.
 */
package com.as.client.asui.common;

import com.as.client.asui.ReconnectionStatusPanel;

import java.awt.Toolkit;

public final class ScreenLockTimer implements Runnable {

    private static Thread thread;
    private static ScreenLockTimer instance;
    /**
     * Each unit is one loop pass, that is one minute of sleep.
     */
    private static long lockCountdown = 15;
    private static long logoutCountdown = 30;

    private ScreenLockTimer() {
        if (thread == null) {
            thread = new Thread(this);
        }
        thread.start();
    }

    @Override
    public final void run() {
        // The loop keeps going only while this thread is still the stored one, so clearing the
        // field stops it after its current sleep.
        while (thread == Thread.currentThread()) {
            lockCountdown--;
            logoutCountdown--;
            ReconnectionStatusPanel.setTimeLeftLabel(lockCountdown, logoutCountdown);
            if (lockCountdown <= 0) {
                SuperUserPasswordDialog superUserDialog =
                        AppContext.getInstance().getDialogFactory().
                        getSuperUserPasswordDialog(true, true);
                // A modal dialog's setVisible blocks this thread until the dialog closes, so
                // counting pauses while the screen is locked. The counts are reset only by start,
                // so a count still at or below zero locks again on the next pass.
                superUserDialog.setModal(true);
                superUserDialog.setDefaultCloseOperation(SuperUserPasswordDialog.DO_NOTHING_ON_CLOSE);
                superUserDialog.setTitle("Sceen Lock: bookkeeper.example");
                superUserDialog.setTargetId(-1L);
                superUserDialog.setSize(Toolkit.getDefaultToolkit().getScreenSize());
                superUserDialog.setLocation(WindowPlacement.getCenteredLocation(superUserDialog.getSize()));
                superUserDialog.setVisible(true);
            }

            if (logoutCountdown <= 0) {
                AppContext.getInstance().logout();
            }

            try {
                // An interrupt is only printed; the loop carries on, so interrupting does not stop
                // the timer.
                Thread.sleep(60000);
            } catch (InterruptedException ie) {
                System.out.println("Thread failed");
            }
        }
    }

    public static void start() {
        if (AppContext.getInstance() != null && AppContext.getInstance().getSettings() != null) {
            // Calling start while a runner already exists only resets the counts and the label; it
            // starts no second thread.
            lockCountdown = (AppContext.getInstance().getSettings().getLockSeconds() != 0 ? AppContext.getInstance().getSettings().getLockSeconds() : 15);
            logoutCountdown = (AppContext.getInstance().getSettings().getLogoutSeconds() != 0 ? AppContext.getInstance().getSettings().getLogoutSeconds() : 30);
        }
        // The label is made before the first start's thread counts, so both update one label.
        ReconnectionStatusPanel.setTimeLeftLabel(lockCountdown, logoutCountdown);
        if (instance == null) {
            instance = new ScreenLockTimer();
        }
    }

    public static void stop() {
        instance = null;
        // The counting thread ends its loop once it is no longer the static thread, so the next
        // start builds a new one (stopping the thread itself left a dead thread to restart).
        thread = null;
    }
}
