/*
 * Orders LineItem objects by their getValue results through NumberUtil.compare, as a raw
 * Comparator; any argument of another type throws ClassCastException.
 */
package com.as.client.asui.common;

import java.util.Comparator;

import com.as.common.LineItem;

final class ValueComparator
   implements Comparator
{

    private LineItemBuilder owner;

    ValueComparator( LineItemBuilder x )
    {
        owner = x;
    }

    @Override
    public final int compare( Object obj, Object obj1 )
    {
        LineItem i1 = (LineItem)obj;
        LineItem i2 = (LineItem)obj1;
        return NumberUtil.compare( i1.getValue(), i2.getValue() );
    }

}
