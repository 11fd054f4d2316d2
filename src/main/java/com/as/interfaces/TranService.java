package com.as.interfaces;

import com.as.common.messages.TranMessage;

/**
 * Sends a transaction message for the order transaction dialog.
 */
public interface TranService {
    /**
     * Returns nothing; any reply cannot come back through this call.
     */
    void send(TranMessage message);
}
