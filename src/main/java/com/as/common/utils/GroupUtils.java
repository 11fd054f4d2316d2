package com.as.common.utils;

/**
 * Ledger and group id helpers for requests.
 */
public final class GroupUtils {

    private GroupUtils() {
    }

    /**
     * The ledger id to send for the financial year. Ledger ids are the same in every financial
     * year of the client's cache, so this is the id itself as a number (0 when it is unknown).
     */
    public static long resolveGroupId(Object ledgerId, Object financialYear) {
        // A null or non-numeric id resolves to 0, e.g. "abc" gives 0.
        Long id = GroupUtil.toId(ledgerId);
        return id == null ? 0L : id;
    }
}
