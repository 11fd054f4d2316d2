package com.as.client.asui.common;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.JMenuItem;

/**
 * Menu item that closes a pop-up menu of check items with one action (such as "Apply"); it
 * presents itself to accessibility tools as a push button.
 */
public class ComponentBase extends JMenuItem {

    public ComponentBase(String text) {
        super(text);
    }

    @Override
    public AccessibleContext getAccessibleContext() {
        // Built once and cached in the inherited field, so every caller gets the same context.
        if (accessibleContext == null) {
            accessibleContext = new PushButtonAccessibleContext();
        }
        return accessibleContext;
    }

    /**
     * An inner, not static, class because AccessibleAbstractButton is an inner class of
     * AbstractButton and needs this item as its enclosing instance.
     */
    @SuppressWarnings({ "unused", "serial" })
    protected class PushButtonAccessibleContext extends AccessibleAbstractButton {

        // Always reports the push-button role, whatever the button's own state.
        public final AccessibleRole getAccessibleRole() { return AccessibleRole.PUSH_BUTTON; }

    }
}
