package com.as.common.utils;

import com.as.common.FinancialYear;
import com.as.common.SessionRecord;
import com.as.common.messages.ResponseMessage;
import com.as.conn.ConnectionManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Keeps the client in step with the server's clock: the offset between the two clocks, and the
 * conversions and checks that use it; also the date range entries may take (the financial year),
 * the modes the server set for the company, and the order requests whose replies go to a
 * {@link ResponseListener} registered under the request's name.
 */
public final class ClockSync {

    /** Clocks further apart than this count as out of sync. */
    static final long TOLERANCE = 5 * 60 * 1000L;
    private static final ClockSync INSTANCE = new ClockSync();

    private volatile long offset;
    private volatile Object serverAddress;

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
        return Math.abs(INSTANCE.offset) > TOLERANCE;
    }

    /** The given local time as the server's clock shows it. */
    public static Date toServerTime(Date local) {
        return new Date(local.getTime() - INSTANCE.offset);
    }

    /** The server's current time in milliseconds. */
    public static long now() {
        return System.currentTimeMillis() - INSTANCE.offset;
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat("dd/MM/yyyy").format(date);
    }
}
