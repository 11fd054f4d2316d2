package com.as.interfaces;

import com.as.common.messages.SessionMessage;

/**
 * Told when a tax master is created or a master record is deleted on the server.
 */
public interface ClientListener {
    void clienttaxmastercreatedreceived(SessionMessage message);
    /**
     * Same signature as in SessionEventListener, so one method serves both.
     */
    void clientdeleteupdatereceived(SessionMessage message);
}
