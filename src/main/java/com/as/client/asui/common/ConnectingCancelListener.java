/*
 * Action listener for the connecting dialog's Cancel button: each click calls
 * ReconnectionStatusPanel.disconnected and ignores the event itself.
 */
package com.as.client.asui.common;

import com.as.client.asui.ReconnectionStatusPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConnectingCancelListener implements ActionListener {

    @Override
    public final void actionPerformed(ActionEvent event) {
        ReconnectionStatusPanel.disconnected();
    }
}
