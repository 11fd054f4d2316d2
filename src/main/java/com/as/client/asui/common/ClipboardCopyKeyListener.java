package com.as.client.asui.common;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Ctrl+C in the dialog that shows a tooltip's text copies that text to the system clipboard.
 */
final class ClipboardCopyKeyListener extends KeyAdapter {
    private final ToolTipMouseAdapter owner;

    ClipboardCopyKeyListener(ToolTipMouseAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.isControlDown() && e.getKeyCode() == KeyEvent.VK_C) {
            // The label is read when the keys are pressed, so the copy matches what the dialog
            // shows now. The selection is also its own clipboard owner.
            StringSelection text = new StringSelection(this.owner.host.tipLabel.getText());
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(text, text);
        }
    }
}
