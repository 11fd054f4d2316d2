/*
 * Runnable that closes the component returned by JournalSaleInvoiceTopComponent.getDefault(); the
 * component passed to the constructor is ignored.
 */
package com.as.client.asui.common;

final class SaleInvoiceCloseTask implements Runnable
{
    SaleInvoiceCloseTask(JournalSaleInvoiceTopComponent journalSaleInvoiceTopComponent)
    {
    }

    @Override
    public final void run()
    {
        JournalSaleInvoiceTopComponent.getDefault().close();
    }
}
