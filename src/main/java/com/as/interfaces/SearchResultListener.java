package com.as.interfaces;

import com.as.common.messages.SearchResult;
import java.util.Vector;

/**
 * Receives the results of item and ledger searches made from a sale form.
 */
public interface SearchResultListener {
    void resultList(SearchResult result);
    void addSearchItems(SearchResult result);
    /**
     * key says what the selected items and details are.
     */
    void selectedItemsResult(Vector items, Vector details, String key);
    void searchItem();
}
