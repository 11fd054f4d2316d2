/*
 * Orders line items by their keys, in ascending or descending order. Pairs that are not both line
 * items, or whose key comparison throws, compare as equal.
 */
package com.as.client.asui.common;

import java.util.Comparator;

import com.as.common.LineItem;

final class KeyComparator implements Comparator
{
    private boolean ascending = true;

    public KeyComparator(AdvanceReportBuilder report, boolean ascending)
    {
        this.ascending = ascending;
    }

    public final int compare(Object object1, Object object2)
    {
        if (object1 instanceof LineItem &&
                object2 instanceof LineItem)
        {
            try
            {
                //note-the following expression has to be (k1-k2) and not k2.compareTo(k1)
                int result = ((LineItem) object1).getKey().compareTo(((LineItem) object2).getKey());
                // For descending order the sign is flipped, so if the keys compare as -1 the
                // result becomes 1, and 0 stays 0.
                return ascending ? result : -result;
            }
            catch (Exception ex)
            {
                return 0;
            }
        }
        else
        {
            return 0;
        }
    }

    /**
     * Two instances are equal exactly when their ascending flags match; the report argument is not
     * stored, so it plays no part.
     */
    public final boolean equals(Object object)
    {
        if (object instanceof KeyComparator)
        {
            KeyComparator keyComparator = (KeyComparator) object;
            if (keyComparator.ascending == this.ascending)
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }
}
