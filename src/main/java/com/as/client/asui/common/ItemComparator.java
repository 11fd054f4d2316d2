package com.as.client.asui.common;

import com.as.common.Item;
import java.util.Comparator;

/**
 * Orders by sort order alone. Equal sort orders compare as equal.
 */
final class ItemComparator
    implements Comparator
{
    ItemComparator(ItemListBuilder owner)
    {
    }

    public final int compare(Object object1, Object object2)
    {
        Item a1 = (Item)object1;
        Item a2 = (Item)object2;

        return a1.getSortOrder() < a2.getSortOrder() ? -1 : (a1.getSortOrder() == a2.getSortOrder() ? 0 : 1);
    }
    

   
     
    
}
