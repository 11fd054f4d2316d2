/*
 * Wraps a CellReader so that running this object calls that reader's process method.
 */
package com.as.client.asui.common;

final class DelegatingRunnable implements Runnable {

    private CellReader inner;

    DelegatingRunnable(final CellReader cellReader) {
        this.inner = cellReader;

    }

    @Override
    public final void run() {
        this.inner.process();
    }

}
