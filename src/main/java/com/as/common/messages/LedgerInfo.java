package com.as.common.messages;

/**
 * A ledger as the mobile sale form reads it: the ledger records the client holds
 * ({@link Account2}) under another name.
 */
public interface LedgerInfo {

    /**
     * The branch name comes back as a plain Object, so callers format or cast it themselves.
     */
    Object getBranchName();

    /**
     * The id is a primitive long, so it is never null.
     */
    long getId();

    String getLedgerType();

    String getName();
}
