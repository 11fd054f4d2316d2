package com.as.common.utils;

import com.as.client.asui.common.AppContext;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.FinancialYear;
import com.as.common.SessionRecord;
import com.as.common.messages.ResponseMessage;
import com.as.conn.ConnectionManager;
import com.as.interfaces.UiFiles.KeypadDialog;

import java.awt.KeyboardFocusManager;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import javax.swing.JTextField;

/**
 * Keeps the client in step with the server's clock: the offset between the two clocks, and the
 * conversions and checks that use it; also the date range entries may take (the financial year),
 * the modes the server set for the company, and the order requests whose replies go to a
 * {@link ResponseListener} registered under the request's name; and the on-screen keypad of the
 * status line, which types into the text field that last had the focus.
 */
public final class ClockSync {

    /** Clocks further apart than this count as out of sync. */
    static final long TOLERANCE = 5 * 60 * 1000L;
    /**
     * One eager instance; getInstance and current return the same object.
     */
    private static final ClockSync INSTANCE = new ClockSync();

    /**
     * The offset is local time minus server time in milliseconds, so a positive offset means the
     * local clock is ahead. Volatile so a sync on any thread is seen by all readers.
     */
    private volatile long offset;
    private volatile Object serverAddress;
    private static volatile JTextField lastTextField;

    static {
        // Registered once when the class loads. Only text fields are recorded, so when the focus
        // moves to a button the previous field is kept.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("permanentFocusOwner", e -> {
            if (e.getNewValue() instanceof JTextField) {
                lastTextField = (JTextField) e.getNewValue();
            }
        });
    }

    private ClockSync() {
    }

    public static ClockSync getInstance() {
        return INSTANCE;
    }

    public static ClockSync current() {
        return INSTANCE;
    }

    /**
     * Takes the server's clock from the connection to the given server; the address preference
     * is recorded when none is stored yet.
     */
    public static void syncWith(Object mainWindow, Object serverAddress, String storedAddress) {
        INSTANCE.serverAddress = serverAddress;
        // The address is stored only when nothing is stored yet and a server address is known.
        if ((storedAddress == null || storedAddress.trim().isEmpty()) && serverAddress != null) {
            PreferenceStore.getInstance().setValue("SevAddress", serverAddress);
        }
        sync();
    }

    /** Reads the current offset of the server's clock from the connection. */
    public static void sync() {
        INSTANCE.offset = ConnectionManager.getInstance().getServerTimeOffset();
    }

    public static void refresh() {
        sync();
    }

    /** True when the local clock is further than the tolerance from the server's. */
    public static boolean isOutOfSync() {
        // Math.abs catches either clock being ahead; an offset of exactly 300000 ms (5 minutes)
        // still counts as in sync.
        return Math.abs(INSTANCE.offset) > TOLERANCE;
    }

    /**
     * The day of the given local date as a time that falls on that day on the server's calendar
     * too: the later of the day's two midnights, here and in the server's time zone (the clocks'
     * offset is no part of a date).
     */
    public static Date toServerTime(Date local) {
        // The day is taken in the local zone.
        LocalDate day = java.time.Instant.ofEpochMilli(local.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
        // For 5 Mar in UTC+5:30 with the server on UTC, local midnight is 4 Mar 18:30 UTC and the
        // server's is 5 Mar 00:00 UTC; the later one is 5 Mar 05:30 locally, so both calendars
        // read 5 Mar.
        return new Date(Math.max(day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                day.atStartOfDay(ConnectionManager.getInstance().getServerTimeZone().toZoneId()).toInstant().toEpochMilli()));
    }

    /** The server's current time in milliseconds. */
    public static long now() {
        // For a local time of 10:00:00 and an offset of 3000, the server's time is 09:59:57.
        return System.currentTimeMillis() - INSTANCE.offset;
    }

    public static String formatDate(Date date) {
        // A new formatter on every call, since SimpleDateFormat is not thread-safe; the date is
        // shown in the local zone.
        return new SimpleDateFormat("dd/MM/yyyy").format(date);
    }

    /** The earliest date entries may take: the start of the financial year (or the epoch). */
    public Date getMinDate() {
        FinancialYear year = AppContext.getInstance().getFinancialYear();
        return year != null && year.getStartDate() != null ? year.getStartDate() : new Date(0);
    }

    /** The latest date entries may take: the end of the financial year (or the server's today). */
    public Date getMaxDate() {
        FinancialYear year = AppContext.getInstance().getFinancialYear();
        // The fallback is the server's current instant, not the start of its day.
        return year != null && year.getEndDate() != null ? year.getEndDate() : new Date(now());
    }

    /** The current financial year. */
    public FinancialYear getPeriod() {
        return AppContext.getInstance().getFinancialYear();
    }

    /** The company's currency code. */
    public Object getCurrency() {
        return AppContext.getInstance().getCompanyCurrency();
    }

    /** The logged-in user. */
    public static SessionRecord getCurrentUser() {
        return AppContext.getInstance().getCurrentUser();
    }

    /** Imported bills carry their tax on the bill rather than on each charge (a company mode). */
    public static boolean isEnabled() {
        return AppContext.getInstance().isEnabled("billTax");
    }

    /** Bank entries are taken into invoice totals and line totals are not re-added (a company mode). */
    public static boolean isSynced() {
        return AppContext.getInstance().isEnabled("bankEntries");
    }

    /** The company is registered for GST (a company mode). */
    public static boolean isGstEnabled() {
        return AppContext.getInstance().isEnabled("gst");
    }

    /** Runs repeat with fixed keys (a company mode). */
    public static boolean isTestMode() {
        return AppContext.getInstance().isEnabled("testMode");
    }

    /** The tool tip of the status line's DMS label. */
    public static String getDmsStatusText() {
        return AppContext.getInstance().isEnabled("dmsConnected") ? "Connected to the document server" : "Not connected to the document server";
    }

    /** Tells the user that at least one entry must stay selected. */
    public static void showNoSelectionMessage() {
        MessageDialogs.showError(AppContext.getInstance().getMainFrame(), "Select at least one column.");
    }

    /** Registers the listener for the replies to the requests sent under the name. */
    public static void addListener(String name, Object listener) {
        AppContext.getInstance().addListener(name, listener);
    }

    public static void removeListener(String name) {
        AppContext.getInstance().removeListener(name);
    }

    /**
     * Sends an order request; the reply comes to the listener registered under the request's
     * command name. The sequence numbers the client's requests of that name.
     */
    public static void send(ResponseMessage request, Object sequence) {
        AppContext.getInstance().send(request);
    }

    /** Opens the on-screen keypad on the text field that last had the focus. */
    public static void showKeyboard() {
        // The volatile field is read once, so the check and the keypad use the same field.
        JTextField field = lastTextField;
        // A field whose window has closed is not shown, so it is rejected like a missing one.
        if (field == null || !field.isShowing()) {
            MessageDialogs.showInfo(AppContext.getInstance().getMainFrame(), "Click in a text field first.");
            return;
        }
        new KeypadDialog(field, false).setVisible(true);
    }

    public static void showVirtualKeyboard() {
        showKeyboard();
    }
}
