package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards typed keys to the form panel's entry handler.
 */
final class KeyEntryAdapter extends KeyAdapter {
    /** The calling class object */
    private FormPanel formPanel;

    /** Creates a new instance of KeyEntryAdapter.
     * @param formPnl the object of the caller class
     */
    KeyEntryAdapter(final FormPanel formPnl) {
        super();
        this.formPanel = formPnl;
    }

    /** @param event The key event object that called this method
     */
    public final void keyTyped(final KeyEvent event) {
        formPanel.entryKeyTyped(event);
    }
}
