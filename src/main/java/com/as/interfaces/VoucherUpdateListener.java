package com.as.interfaces;

import com.as.common.messages.VoucherResponse;

/**
 * Told the server's answer to a voucher modified from this window.
 */
public interface VoucherUpdateListener {
    /**
     * Takes the same response type as the callback in VoucherCreateListener.
     */
    void clientvoucherupdaterecieved(VoucherResponse response);
}
