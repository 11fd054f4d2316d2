/*
 * Runnable that closes the component returned by JournalInvoiceTopComponent.getDefault(); the
 * constructor argument is ignored.
 */
package com.as.client.asui.common;

final class InvoiceCloseTask implements Runnable
{
    InvoiceCloseTask(JournalInvoiceTopComponent journalInvoiceTopComponent)
    {
    }

    @Override
    public final void run()
    {
        JournalInvoiceTopComponent.getDefault().close();
    }
}
