package com.as.interfaces;

import java.awt.event.ActionEvent;

/**
 * Component that answers the print and close shortcuts of a report panel. The keyboard relays call
 * handle (Ctrl+P, print) and handleAction (Ctrl+W, close).
 */
public interface ActionHandler {
    void printAction(ActionEvent evt);
    void closeAction(ActionEvent evt);

    /** Print shortcut: runs the print action. */
    default void handle(ActionEvent evt) {
        // The Ctrl+P relay calls this, so implementers override printAction rather than handle.
        printAction(evt);
    }

    /** Close shortcut: runs the close action. */
    default void handleAction(ActionEvent evt) {
        // The Ctrl+W relay calls this, so closing logic belongs in closeAction.
        closeAction(evt);
    }
}
