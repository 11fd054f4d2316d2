package com.as.interfaces;

import com.as.common.messages.SessionMessage;

/**
 * Told when a master record is deleted or a group renamed on the server.
 */
public interface SessionEventListener {
    /**
     * Same signature as in ClientListener, so one method serves both.
     */
    void clientdeleteupdatereceived(SessionMessage message);
    void clientgrouprenamereceived(SessionMessage message);
}
