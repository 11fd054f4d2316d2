/*
 * Accessibility context for a ComponentBase that reports the push-button role. The qualified super
 * call binds this inherited inner context to that button, and all other behaviour comes from
 * AbstractButton's.
 */
package com.as.client.asui.common;

import javax.accessibility.AccessibleRole;
import javax.swing.AbstractButton;

@SuppressWarnings({ "unused", "serial" })
public final class PushButtonAccessibleContext extends AbstractButton.AccessibleAbstractButton {

    protected PushButtonAccessibleContext( ComponentBase this0) {
        this0.super();
    }

    public final AccessibleRole getAccessibleRole() { return AccessibleRole.PUSH_BUTTON; }

}
