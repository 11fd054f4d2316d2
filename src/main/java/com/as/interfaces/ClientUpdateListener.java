package com.as.interfaces;

import com.as.common.messages.ActiveMessage;
import com.as.common.messages.ClientUpdateMessage;

/**
 * Told when the server sends the client's master tree after login, and when master settings change.
 */
public interface ClientUpdateListener {
    /**
     * Arrives after login, carrying the client's whole master tree.
     */
    void clientupdateRecieved(ClientUpdateMessage message);
    void MasterSettingModifiedReceived(ActiveMessage message);
}
