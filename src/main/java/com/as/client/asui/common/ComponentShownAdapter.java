package com.as.client.asui.common;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Runs ActionHandler handler 100 whenever the watched component becomes visible; bound to a
 * MobileSaleInvoicePanel, it calls that panel's saleUi_FormComponentShown handler instead.
 */
final class ComponentShownAdapter extends ComponentAdapter{
    private ActionHandler handler;
    private MobileSaleInvoicePanel salePanel;
    ComponentShownAdapter(ActionHandler aThis) {
        this.handler = aThis;
    }

    ComponentShownAdapter(MobileSaleInvoicePanel owner) {
        this.salePanel = owner;
    }

    @Override
    public final void componentShown(ComponentEvent e) {
        if (salePanel != null) {
            salePanel.saleUi_FormComponentShown(e);
            return;
        }
        ActionHandler.handleComponentShown100(handler, e);
    }
}
