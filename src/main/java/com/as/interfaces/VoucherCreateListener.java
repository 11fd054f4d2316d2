package com.as.interfaces;

import com.as.common.messages.VoucherResponse;

/**
 * Told the server's answer to a voucher created from this window.
 */
public interface VoucherCreateListener {
    /**
     * VoucherCreatedListener declares the same method name with a VoucherMessage parameter.
     */
    void clientvouchercreatedrecieved(VoucherResponse response);
}
