package com.as.common.utils;

import com.as.common.SalesOrder;

/**
 * Receives the server's replies to order requests.
 */
public interface ResponseListener {

    /** The reply to an order request. */
    void setResponse(SalesOrder salesOrder);

    /** The orders related to a requested order. */
    void setOrderRelationData(SalesOrder salesOrder);

    /** The order data a production (FMS) request returned. */
    void setFMSOrderData(SalesOrder salesOrder);
}
