package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards typed keys to the form panel's field handler.
 */
final class KeyTypedAdapter4 extends KeyAdapter {

    /** The master controlling class */
    private FormPanel formPanel;

    /** Creates a new instance of KeyTypedAdapter4.
     * @param formPnl the FormPanel that invoked
     */
    KeyTypedAdapter4(final FormPanel formPnl) {
        super();
        this.formPanel = formPnl;
    }

    /** Forwards the key event to the form panel
     * @param event the event to be handled
     */
    public final void keyTyped(final KeyEvent event) {
        formPanel.fieldKeyTyped(event);
    }
}
