/*
 * Orders sortable entries by ascending sequence number and breaks ties by natural name order;
 * sequences 2 and 5 give a negative result. Both arguments must be SortableEntry objects, else the
 * cast throws.
 */
package com.as.client.asui.common;

import java.util.Comparator;

final class MessageOrderComparator implements Comparator {

    MessageOrderComparator(SaleInvoicePanel owner) {
    }

    @Override
    public final int compare(Object object1, Object object2) {
        com.as.common.messages.SortableEntry x = (com.as.common.messages.SortableEntry) object1;
        com.as.common.messages.SortableEntry y = (com.as.common.messages.SortableEntry) object2;
        return (x.getSequence() == y.getSequence()) ? x.getName().compareTo(y.getName()) : (new Integer(x.getSequence()).compareTo(new Integer(y.getSequence())));
    }
}
