package com.as.common.messages;

import java.math.BigDecimal;

/**
 * An item as the mobile sale form reads it: the item records the client holds
 * ({@link ItemMaster}) under another name.
 */
public interface ItemInfo {

    long getId();

    long getDefaultBatchId();

    /**
     * ItemMaster narrows this to String through a covariant return.
     */
    Object getDescription();

    String getName();

    BigDecimal getOfferPrice();

    String getUomId();
}
