/*
 * Orders TaxRate objects by comparing their sort keys through NumberUtil.compare. Both arguments
 * must be TaxRate instances, or the casts throw ClassCastException.
 */
package com.as.client.asui.common;

import com.as.common.TaxRate;
import java.util.Comparator;

final class SortableItemComparator implements Comparator
{
    private AppContext owner;

    SortableItemComparator(AppContext appContext)
    {
        this.owner = appContext;
    }

    public final int compare(Object first, Object second)
    {
        TaxRate firstRate = (TaxRate) first;
        TaxRate secondRate = (TaxRate) second;
        return NumberUtil.compare(firstRate.getSortKey(), secondRate.getSortKey());
    }
}
