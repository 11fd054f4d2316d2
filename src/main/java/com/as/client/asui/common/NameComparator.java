/*
 * Orders RateRecord objects by calling compareTo on their getName() values. An argument of any
 * other type throws ClassCastException at the cast.
 */
package com.as.client.asui.common;

import com.as.common.RateRecord;

import java.util.Comparator;

final class NameComparator implements Comparator {

    NameComparator(final CodeConverter converter) {
    }

    public final int compare(final Object r1, final Object r2) {

        return ((RateRecord) r1).getName().compareTo(
                ((RateRecord) r2).getName());

    }
}
