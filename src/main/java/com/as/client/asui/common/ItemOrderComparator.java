package com.as.client.asui.common;

import com.as.common.Item;
import java.util.Comparator;

/**
 * Orders by sort order alone; equal sort orders compare as equal.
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

        return o1.getSortOrder() < o2.getSortOrder() ? -1 : (o1.getSortOrder() > o2.getSortOrder() ? 1 : 0);
    }
}
