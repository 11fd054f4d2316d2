package com.as.client.asui.common;

import com.as.common.LineItem;

import java.util.Comparator;
import java.util.Vector;

/**
 * Helpers for building printed invoice lines.
 */
public final class Util {

    private Util() {
    }

    /** A copy of the lines in their sort-key order; the given vector is left as it is. */
    public static Vector sortedCopy(Vector lines) {
        Vector<LineItem> copy = new Vector<>(lines);
        copy.sort(Comparator.comparingInt(LineItem::getSortKey));
        return copy;
    }
}
