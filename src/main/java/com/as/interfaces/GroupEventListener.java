package com.as.interfaces;

import com.as.common.messages.GroupMessage;

/**
 * Told when an account group or an item group is created, renamed or deleted on the server.
 */
public interface GroupEventListener {
    /**
     * Account groups only; item group changes come through the next method.
     */
    void clientgroupupdatereceived(GroupMessage message);
    void clientitemgroupupdatereceived(GroupMessage message);
    void TowerDeletedSucessfully(GroupMessage message);
}
