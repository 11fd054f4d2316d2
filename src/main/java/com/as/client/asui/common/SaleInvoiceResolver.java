/*
 * On deserialization, readResolve substitutes JournalSaleInvoiceTopComponent.getDefault() for the
 * object just read.
 */
package com.as.client.asui.common;

import java.io.Serializable;

final class SaleInvoiceResolver implements Serializable
{
    public final Object readResolve()
    {
        return JournalSaleInvoiceTopComponent.getDefault();
    }
}
