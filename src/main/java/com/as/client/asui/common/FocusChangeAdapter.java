package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus events to the form panel's handlers for other fields.
 */
final class FocusChangeAdapter extends FocusAdapter {
    /** The calling class object */
    private FormPanel formPanel;

    /** Creates a new instance of FocusChangeAdapter.
     * @param formPnl the object of the calling class
     */
    FocusChangeAdapter(final FormPanel formPnl) {
        super();
        this.formPanel = formPnl;
    }

    /** @param event The focus event that invoked this method
     */
    public final void focusGained(final FocusEvent event) {
        formPanel.otherFieldFocusGained(event);
    }

    /** @param event The focus event that invoked this method
     */
    public final void focusLost(final FocusEvent event) {
        formPanel.otherFieldFocusLost(event);
    }
}
