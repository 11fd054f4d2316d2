package com.as.lib.utility;

import java.util.Vector;

/**
 * Collection helpers.
 */
public final class CollectionUtil {

    private CollectionUtil() {
    }

    /**
     * A typed copy of the list; null gives an empty list.
     *
     * @throws ClassCastException when an element is not of the type
     */
    public static <T> Vector<T> typedList(Vector list, Class<T> type) {
        // Always a new list, never the argument.
        Vector<T> typed = new Vector<T>();
        if (list != null) {
            for (Object element : list) {
                // Class.cast lets nulls through; the first element of another type throws, and no
                // list is returned.
                typed.add(type.cast(element));
            }
        }
        return typed;
    }
}
