/*
 * Orders BookEntry objects by String.compareTo on their types, so the order is case-sensitive;
 * both arguments must be BookEntry instances with non-null types, or the call throws.
 */
package com.as.client.asui.common;

import java.util.Comparator;

import com.as.common.messages.BookEntry;

/**
 * A comparator that orders two narrations by their type.
 * 
 */
final class NarrationComparator implements Comparator {
    NarrationComparator(ImportDialog context) {
    }


    @Override
    public final int compare(final Object first, final Object second) {
        BookEntry left = (BookEntry) first;
        BookEntry right = (BookEntry) second;

        return left.getType().compareTo(right.getType());
    }
}
