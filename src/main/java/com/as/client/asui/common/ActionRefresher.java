/*
 * Hands every action event, along with the InputFieldPanel given at construction, to the static
 * InputFieldPanel.handleActionRefresh method without changing it.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionRefresher implements ActionListener {
    private InputFieldPanel owner;

    ActionRefresher(InputFieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        InputFieldPanel.handleActionRefresh(owner, e);
    }
}
