package com.as.client.asui.common;

/**
 * The date control under the name most screens use: it is DatePicker, which holds all of its
 * behaviour.
 */
public class DateControl extends DatePicker {

    /** The date field under the names some screens use. */
    public final javax.swing.JFormattedTextField textField = dateField;
    public final javax.swing.JFormattedTextField editor = dateField;

    public DateControl() {
        super();
    }

    /**
     * Creates the control; the context's date settings are read by DatePicker itself, so the
     * argument only marks where they come from.
     */
    public DateControl(Object dateSettings) {
        super();
    }

    /** Enables or disables the whole control, field and calendar button included. */
    @Override
    public void setEnabled(boolean enabled) {
        // JComponent.setEnabled does not pass down to child components, so the field and the
        // button are switched separately.
        super.setEnabled(enabled);
        dateField.setEnabled(enabled);
        calendarButton.setEnabled(enabled);
    }

    /** Lets the user change the date (field and calendar button) or not. */
    public void setDateEnabled(boolean enabled) {
        setEditable(enabled);
    }
}
