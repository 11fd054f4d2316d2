/*
 * Clears the shared FeedbackDialog instance when its window closes, so the next open builds a
 * fresh dialog.
 */
package com.as.client.asui.commonUI;

final class FeedbackWindowListener extends java.awt.event.WindowAdapter {
    
    FeedbackWindowListener(FeedbackDialog owner) {
    }
    
    @Override
    public final void windowClosed(
            java.awt.event.WindowEvent windowEvent) {
        
        FeedbackDialog.instance = null;
    }
}
