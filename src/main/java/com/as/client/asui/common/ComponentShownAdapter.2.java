package com.as.client.asui.common;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Forwards component-shown events to the owner's saleUi_FormComponentShown handler.
 */
final class ComponentShownAdapter extends ComponentAdapter {

    private MobileSaleInvoicePanel owner;

    ComponentShownAdapter(MobileSaleInvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void componentShown(ComponentEvent evt) {
        owner.saleUi_FormComponentShown(evt);
    }
}
