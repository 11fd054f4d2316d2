/*
 * Orders line items by their values, in ascending or descending order. Pairs that are not both
 * line items, or whose value comparison throws, for example on a null value, compare as equal.
 */
package com.as.client.asui.common;

import java.util.Comparator;

import com.as.common.LineItem;

final class ValueComparator2 implements Comparator
{
    private boolean ascending = true;

    public ValueComparator2(AdvanceReportBuilder report, boolean ascending)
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
                //note-the following expression has to be (v1-v2) and not v2.compareTo(v1)
                int result = ((LineItem) object1).getValue().compareTo(((LineItem) object2).getValue());
                // For descending order the sign is flipped, so a result of 1 becomes -1 and 0
                // stays 0.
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
     * Equality depends only on the direction flag; the report argument is not stored.
     */
    public final boolean equals(Object object)
    {
        if (object instanceof ValueComparator2)
        {
            ValueComparator2 valueComparator2 = (ValueComparator2) object;
            if (valueComparator2.ascending == this.ascending)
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
