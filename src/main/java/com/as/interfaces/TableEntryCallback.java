package com.as.interfaces;

import java.util.Vector;

/**
 * Owner of the manual table entry dialog: supplies the rows to edit and takes back the entered ones.
 */
public interface TableEntryCallback {
    /**
     * Rows shown for editing; submitEntries receives the entered result.
     */
    Vector getEntries();
    void submitEntries(Vector entries);
}
