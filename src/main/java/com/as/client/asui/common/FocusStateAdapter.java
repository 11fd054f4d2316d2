package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gains and losses to the form panel's field handlers.
 */
final class FocusStateAdapter extends FocusAdapter {
    /**
     * The form panel class that invoked this method
     */
    private FormPanel formPanel;

    /**
     * Creates a new instance of FocusStateAdapter
     * @param formPnl
     *            a reference to the formPanel class
     */
    FocusStateAdapter(final FormPanel formPnl) {
        super();
        this.formPanel = formPnl;
    }

    /**
     * @param event
     *            the focus gained event
     */
    public final void focusGained(final FocusEvent event) {
        // Gains and losses go to separate handlers, so each can be changed on its own.
        formPanel.fieldFocusGained(event);
    }

    /**
     * @param event
     *            the focus lost event
     */
    public final void focusLost(final FocusEvent event) {
        formPanel.fieldFocusLost(event);
    }
}
