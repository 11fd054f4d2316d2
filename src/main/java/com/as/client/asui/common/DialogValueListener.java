/*
 * Listens for property changes and reacts only to the property named "value", reading the event's
 * new value there. Events with any other name return at once, and a null property name throws
 * NullPointerException at the equals call.
 */
package com.as.client.asui.common;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.openide.DialogDescriptor;

final class DialogValueListener implements PropertyChangeListener {
    @Override
    public final void propertyChange(PropertyChangeEvent e) {
        if (e.getPropertyName().equals("value")) {
            e.getNewValue();
            Object option = DialogDescriptor.CLOSED_OPTION;
        }
    }
}
