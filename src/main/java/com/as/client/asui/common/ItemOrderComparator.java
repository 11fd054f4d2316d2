package com.as.client.asui.common;

import com.as.common.Item;
import java.util.Comparator;

/**
 * Orders by sort order alone and never returns 0, so equal sort orders do not compare as equal,
 * which breaks the Comparator contract.
 */
final class ItemOrderComparator
    implements Comparator
{
    ItemOrderComparator(LineItemBuilder owner)
    {
    }

    public final int compare(Object object1, Object object2)
    {
        Item o1 = (Item)object1;
        Item o2 = (Item)object2;

        return o1.getSortOrder() <= o2.getSortOrder() ? -1 : 1;
    }
}
