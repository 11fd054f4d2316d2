package com.as.client.asui.common;

import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.TreePath;

/**
 * Lets the explorer tree be a drag source: dragging a node copies its name as text.
 */
final class TreeTransferHandler extends TransferHandler {

    /**
     * The owner is not kept; only the component passed in is used.
     */
    TreeTransferHandler(MainExplorerTopComponent owner) {
    }

    @Override
    public int getSourceActions(JComponent c) {
        return COPY;
    }

    @Override
    protected Transferable createTransferable(JComponent c) {
        if (!(c instanceof JTree)) {
            return null;
        }
        TreePath path = ((JTree) c).getSelectionPath();
        // Copies the selected node's toString, the name the tree shows; without a selection
        // nothing is dragged.
        return path == null ? null : new StringSelection(String.valueOf(path.getLastPathComponent()));
    }
}
