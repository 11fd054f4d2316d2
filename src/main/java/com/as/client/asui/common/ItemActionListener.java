package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards combo action events to the form panel.
 */
final class ItemActionListener implements ActionListener {
    /** FormPanel class reference */
    private FormPanel formPanel;

    /**
     * Creates a new instance of ItemActionListener
     * @param formPnl the FormPanel reference
     */
    ItemActionListener(final FormPanel formPnl) {
        this.formPanel = formPnl;
    }

    /**
     * Forwards the action event to the form panel
     * @param event
     *            the event to be handled
     */
    public final void actionPerformed(final ActionEvent event) {
        // The event is passed on unchanged; this listener keeps no state.
        formPanel.itemComboActionPerformed(event);
    }
}
