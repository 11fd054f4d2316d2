package com.as.client.asui.common;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Class for handling textual changes.
 */
final class TextChangeListener implements DocumentListener {
    /**
     * Reference to the form panel instantiating this class
     */
    private FormPanel formPanel;

    /**
     * Creates a new instance of TextChangeListener
     * @param formInstance
     *            of FormPanel parent module
     */
    TextChangeListener(final FormPanel formInstance) {
        this.formPanel = formInstance;
    }

    /**
     * Marks the form as modified
     * @param event
     *            to listen for change event
     */
    public final void insertUpdate(final DocumentEvent event) {
        // Inserts, removals and attribute changes all set the flag; nothing here ever clears it.
        formPanel.setModified(true);
    }

    /**
     * Marks the form as modified
     * @param event
     *            to listen for change event
     */
    public final void removeUpdate(final DocumentEvent event) {
        formPanel.setModified(true);
    }

    /**
     * Marks the form as modified
     * @param event
     *            to listen for change event
     */
    public final void changedUpdate(final DocumentEvent event) {
        formPanel.setModified(true);
    }
}
