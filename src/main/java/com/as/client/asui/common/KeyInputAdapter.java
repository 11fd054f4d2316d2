package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards typed keys to the form panel's input handler.
 */
final class KeyInputAdapter extends KeyAdapter {
    /** formPanel class reference */
    private FormPanel formPanel;

    /** Creates a new instance of KeyInputAdapter. 
     *@param formPnl The formPanel class ref 
     */
    KeyInputAdapter(final FormPanel formPnl) {
        super();
        this.formPanel = formPnl;
    }

    /**
     * @param event The key typed event
     */
    public final void keyTyped(final KeyEvent event) {
        formPanel.inputKeyTyped(event);
    }
}
