package com.as.client.asui.common;

/**
 * Closes the default PackageSalesTopComponent. The constructor argument is ignored.
 */
final class PackageSalesCloseTask implements Runnable   {

    PackageSalesCloseTask(PackageSalesTopComponent packageSalesTopComponent) {
    }


    @Override
    public final void run() {
           PackageSalesTopComponent.getDefault().close();
    }
   
}
