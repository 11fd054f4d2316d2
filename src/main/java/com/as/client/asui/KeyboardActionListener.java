/*
 * Calls ReconnectionStatusPanel.keyboardAction for every action event, ignoring the event itself;
 * it holds no state.
 */
package com.as.client.asui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class KeyboardActionListener implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent evt) {
        ReconnectionStatusPanel.keyboardAction();
    }
}
