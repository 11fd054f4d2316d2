package com.as.interfaces;

import com.as.common.messages.SocietyChargeMessage;

/**
 * Told when a society charge master is created, so its node can be added.
 */
public interface SocietyChargeListener {
    /**
     * Called after creation, with the message for the new master.
     */
    void SocietyChargesMasterNodeAdd(SocietyChargeMessage message);
}
