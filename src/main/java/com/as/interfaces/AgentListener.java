package com.as.interfaces;

import com.as.common.messages.Account2;
import com.as.common.messages.LedgerAccount;

/**
 * Told when an agent ledger is created or modified on the server. Windows that register only to
 * hear other events keep the empty bodies. The explorer receives the ledger as a LedgerAccount.
 */
public interface AgentListener {
    /**
     * Empty defaults let a window override only the events it listens for.
     */
    default void agentCreatedSuccessfully(Account2 agent) {
    }

    default void agentCreatedFailed(Account2 agent) {
    }

    default void agentModifySuccessfully(Account2 agent) {
    }

    default void agentModifyFailed(Account2 agent) {
    }

    /**
     * These overloads receive the LedgerAccount form the explorer uses; overriding only the
     * Account2 ones misses these calls.
     */
    default void agentCreatedSuccessfully(LedgerAccount agent) {
    }

    default void agentCreatedFailed(LedgerAccount agent) {
    }

    default void agentModifySuccessfully(LedgerAccount agent) {
    }

    default void agentModifyFailed(LedgerAccount agent) {
    }
}
