/*
 * On deserialization, readResolve replaces the read object with
 * JournalInvoiceTopComponent.getDefault().
 */
package com.as.client.asui.common;

import java.io.Serializable;

final class InvoiceComponentResolver implements Serializable
{

    public final Object readResolve()
    {
        return JournalInvoiceTopComponent.getDefault();
    }
}
