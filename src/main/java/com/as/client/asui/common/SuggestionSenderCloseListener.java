package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Clears DialogFrame's cached suggestionSender when that window closes, so that the next request
 * builds a new one.
 */
final class SuggestionSenderCloseListener extends WindowAdapter {
    private final DialogFrame owner;

    SuggestionSenderCloseListener(DialogFrame owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        // windowClosed fires after dispose, not on a mere hide, so a hidden window stays cached.
        this.owner.suggestionSender = null;
    }
}
