package com.as.interfaces.cellRenderer;

import java.awt.Component;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renderer of the explorer tree: folder and leaf icons of the look and feel, the node name as
 * tool tip, and a node's own text colour when it has one.
 */
public class IconResources extends DefaultTreeCellRenderer {

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
            boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // The super call sets the look-and-feel icon, text and selection colours; the lines below
        // only override them.
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        setToolTipText(value == null ? null : value.toString());
        // A selected node keeps the selection foreground; a node without its own colour keeps the
        // default one.
        if (value instanceof CheckNode && ((CheckNode) value).getTextColor() != null && !selected) {
            setForeground(((CheckNode) value).getTextColor());
        }
        return this;
    }
}
