package com.as.client.asui.common;

import com.as.common.ItemTransaction;

/** Builds transaction records from what a window knows of a line. */
public class FactoryHelper {

    /**
     * A new transaction line for the item in the profile (its item type) and shape (its type
     * style); ids that are not numbers count as 0. withDimensions gives the line an empty set of
     * glass dimensions to be filled in, otherwise it has none.
     */
    public static ItemTransaction createTransaction(long itemId, Object profileId, Object shapeId, boolean withDimensions) {
        ItemTransaction transaction = new ItemTransaction();
        transaction.setItemId(itemId);
        // longValue drops any fraction, so an id of "3.7" becomes 3.
        transaction.setItemTypeId(NumberUtil.toDecimal(profileId).longValue());
        transaction.setTypeStyleId(NumberUtil.toDecimal(shapeId).longValue());
        if (withDimensions) {
            // Without dimensions the line keeps whatever ItemTransaction starts with.
            transaction.setDimensions(new java.util.Vector());
        }
        return transaction;
    }
}
