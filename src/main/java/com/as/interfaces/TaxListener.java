package com.as.interfaces;

import com.as.common.messages.Invoice;

/**
 * Purchase order side told the outcome of saving or updating an order.
 */
public interface TaxListener {
    void salePurchaseCreatedSuccessfully(Invoice order);
    void salePurchaseCreatedFailed(Invoice order);
    /**
     * Updates have only a success call; failures are reported only for creation.
     */
    void salePurchaseUpdatedSuccessfully(Invoice order);
}
