package com.as.interfaces;

import com.as.common.messages.VoucherMessage;

/**
 * Told when the voucher sent from a touch receipt is entered.
 */
public interface VoucherCreatedListener {
    /**
     * Same name as in VoucherCreateListener, but it takes a VoucherMessage, not a VoucherResponse.
     */
    void clientvouchercreatedrecieved(VoucherMessage message);
}
