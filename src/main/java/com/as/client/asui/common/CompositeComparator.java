package com.as.client.asui.common;

import java.util.Comparator;

import com.as.common.LineItem;

final class CompositeComparator implements Comparator
{
  private LineItemBuilder owner = null;
  CompositeComparator(LineItemBuilder owner)
  {
    this.owner = owner;
  }

  public final int compare(Object object1, Object object2)
  {
    //compareTo() returns:
    //A value less than 0 if this object is considered less than the given object
    //A value equal to 0 if this object and the given object are the same
    //A value greater than 0 if this object is considered greater than the given object

    LineItem o1=(LineItem)object1;
    LineItem o2=(LineItem)object2;
    // Orders by value first, and uses sub-key only to break ties, so equal values sort by sub-key.
    if (NumberUtil.compareValues(o1.getValue() , o2.getValue()) == 0)
    {
       return NumberUtil.compareValues(o1.getSubKey() , o2.getSubKey());
    }
    else
    {
       return NumberUtil.compareValues(o1.getValue(), o2.getValue());
    }
  }

}
