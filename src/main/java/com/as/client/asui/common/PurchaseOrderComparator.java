package com.as.client.asui.common;

import com.as.common.InvoiceLine;
import java.util.Comparator;

/**
 * Sorts invoice lines by account code, item code and item id;
 * the order is reversed when the sort order setting is 3.
 */
final class PurchaseOrderComparator implements Comparator {
    
    /** Reference to the invoking module */
    private PurchaseTopComponent purchaseTopComponent;
    /**
     * Constructor for PurchaseOrderComparator object.
     * @param ptc The module that invoked this method
     */
    PurchaseOrderComparator(final PurchaseTopComponent ptc) {
        super();
        this.purchaseTopComponent = ptc;
    }

    /**
     * Compares two objects.
     * @param o1 Row1
     * @param o2 Row2
     * @return returns -1, 0, 1
     */
    public final int compare(final Object o1, final Object o2) {
        String g1 = ((InvoiceLine) o1).getAccountCode();
        String g2 = ((InvoiceLine) o2).getAccountCode();
        String s1 = ((InvoiceLine) o1).getItemCode();
        String s2 = ((InvoiceLine) o2).getItemCode();
        int n1 = ((InvoiceLine) o1).getItemId();
        int n2 = ((InvoiceLine) o2).getItemId();

        int k;
        // A sort order setting of 3 flips the sign of the result, reversing the order on all three
        // keys.
        if (purchaseTopComponent.appContext.getSettings().getSortOrder() == 3) {
            k = -1;
        } else {
            k = 1;
        }

        int i;
        // Each key is consulted only when all earlier keys are equal. Account and item codes must
        // be non-null.
        if (g1.compareTo(g2) == 0) {
            if (s1.compareTo(s2) == 0) {
                if (n1 > n2) {
                    i = 1;
                } else if (n1 < n2) {
                    i = -1;
                } else {
                    i = 0;
                }
            } else {
                i = s1.compareTo(s2);
            }
        } else {
            i = g1.compareTo(g2);
        }
        return (i * k);
    }
}
