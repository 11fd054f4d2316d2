package com.as.interfaces;

import com.as.common.messages.Account2;
import com.as.common.messages.BookEntry;
import com.as.common.messages.StyleDeleteMessage;
import com.as.common.messages.StyleMessage;
import com.as.common.messages.TypeDeleteMessage;

/**
 * Told when a ledger, an item type or an item style is created, changed or deleted on the server.
 */
public interface ClientLedgerListener {
    /**
     * Empty by default, so listeners that only follow types and styles need not override it.
     */
    default void clientledgercreatedreceived(Account2 ledger) {
    }

    /**
     * oldName is the name before the update; the ledger passed carries the current one.
     */
    default void clientledgerupdatedreceived(Account2 ledger, String oldName) {
    }

    void TypeCreatedSuccessfully(BookEntry type);
    void TypeCreatedFailed(BookEntry type);
    void TypeDeletedSuccessfully(TypeDeleteMessage message);
    void TypeDeletedfailed(TypeDeleteMessage message);
    void StyleCreatedSuccessfully(StyleMessage message);
    void StyleCreatedFailed(StyleMessage message);
    void StyleDeletedSuccessfully(StyleDeleteMessage message);
    void StyleDeletedfailed(StyleDeleteMessage message);
}
