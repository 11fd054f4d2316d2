package com.as.interfaces;

import com.as.common.messages.BookEntry;

/**
 * Receives the entry chosen in the flag allocation dialog.
 */
public interface ActionPerformer {
    /**
     * Called with the entry chosen in the flag allocation dialog.
     */
    void performAction(BookEntry entry);
}
