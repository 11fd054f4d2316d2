package com.as.client.asui.commonUI;

/**
 * Number of rows entered in the manual table entry dialog, kept for the status shown to the user.
 */
public class RowCounter {

    private static volatile int rows;

    private RowCounter() {
    }

    public static void update(int rowCount) {
        // Negative counts are stored as 0, so getRows never returns less than zero.
        rows = Math.max(rowCount, 0);
    }

    static int getRows() {
        return rows;
    }
}
