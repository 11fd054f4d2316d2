package com.as.common.messages;

import java.math.BigDecimal;

/**
 * An item info record exchanged with the server.
 */
public class ItemInfo extends com.as.common.AdjustmentEntry {

    private static final long serialVersionUID = 1L;

    private long id;
    private long defaultBatchId;
    private Object description;
    private String name;
    private BigDecimal offerPrice;
    private String uomId;

    public long getId() {
        return id;
    }

    public long getDefaultBatchId() {
        return defaultBatchId;
    }

    public Object getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getOfferPrice() {
        return offerPrice;
    }

    public String getUomId() {
        return uomId;
    }
}
