package com.as.common.messages;

/**
 * An account info record exchanged with the server.
 */
public class AccountInfo extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private long accountId;
    private Object groupId;

    public long getAccountId() {
        return accountId;
    }

    public Object getGroupId() {
        return groupId;
    }
}
