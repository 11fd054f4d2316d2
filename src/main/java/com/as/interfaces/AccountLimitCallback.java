package com.as.interfaces;

import com.as.common.messages.AccountLimit;

/**
 * Owner of the account limit dialog: supplies the limit being edited and receives the one submitted.
 */
public interface AccountLimitCallback {
    AccountLimit getAccountLimit();
    /**
     * Receives the limit the dialog submits; getAccountLimit supplies the values it starts from.
     */
    void submitAccountLimit(AccountLimit limit);
}
