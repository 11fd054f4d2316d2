package com.as.interfaces;

import com.as.common.messages.SearchResultMessage;
import java.util.Vector;

/**
 * Sale form side that follows the ledger, job worker and record choices made in its lookups.
 */
public interface LedgerSelectionListener {
    void refreshAccounts();
    void refreshTaxReceivers();
    void onJobWorkerSelected(SearchResultMessage result);
    /**
     * key says what the records and details handed over are.
     */
    void onRecordsSelected(Vector records, Vector details, String key);
}
