package com.as.client.asui.common;

import java.util.Comparator;

import com.as.common.LineItem;

/**
 * Orders LineItems by key through NumberUtil.compareValues, always ascending. The owner field is
 * not used.
 */
final class CodeWidthComparator implements Comparator
{
  private LineItemBuilder owner = null;
  CodeWidthComparator(LineItemBuilder owner)
  {
    this.owner = owner;
  }

  /**
   * Both arguments are cast to LineItem, so any other element in the sorted list throws
   * ClassCastException. The sign of the result comes straight from NumberUtil.compareValues.
   */
  public final int compare(Object object1, Object object2)
  {
    //compareTo() returns:
    //A value less than 0 if this object is considered less than the given object
    //A value equal to 0 if this object and the given object are the same
    //A value greater than 0 if this object is considered greater than the given object

    return NumberUtil.compareValues(((LineItem) object1).getKey(), ((LineItem) object2).getKey());
  }

}
