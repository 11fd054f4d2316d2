package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the form panel's selection handler.
 */
final class ItemEventListener implements ActionListener {
    /** FormPanel reference object */
    private FormPanel formPanel;

    /** Creates a new instance of ItemEventListener.
     * @param formPnl the FormPanel reference
     */
    ItemEventListener(final FormPanel formPnl) {
        this.formPanel = formPnl;
    }

    /** Forwards the action event to the form panel */
    public final void actionPerformed(final ActionEvent event) {
        formPanel.itemSelected(event);
    }
}
