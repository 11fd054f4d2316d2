package com.as.common.utils;

import com.as.common.SalesOrder;

/**
 * Receives the server's replies to order requests; it also builds and sends its own request.
 */
public interface ResponseListener {

    /** Builds the request and sends it with {@link ClockSync#send}. */
    void writeObject();

    /** The object the server returned for the request. */
    void readObject(Object reply);

    /** The reply to an order request. */
    void setResponse(SalesOrder salesOrder);

    /** The orders related to a requested order. */
    void setOrderRelationData(SalesOrder salesOrder);

    /** The order data a production (FMS) request returned. */
    void setFMSOrderData(SalesOrder salesOrder);
}
