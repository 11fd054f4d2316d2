package com.as.common.utils;

/**
 * Header checks for sheet imports.
 */
public final class ImportColumns {

    private ImportColumns() {
    }

    /**
     * True when the column caption is one of the given import columns, ignoring case and
     * surrounding spaces.
     */
    public static boolean hasColumns(String caption, String[] columns) {
        if (caption == null || columns == null) {
            return false;
        }
        // Both sides are trimmed, so " Name " in a header still matches "name" in the list.
        String name = caption.trim();
        for (String column : columns) {
            // Null entries in the column list are skipped instead of failing.
            if (column != null && name.equalsIgnoreCase(column.trim())) {
                return true;
            }
        }
        return false;
    }
}
