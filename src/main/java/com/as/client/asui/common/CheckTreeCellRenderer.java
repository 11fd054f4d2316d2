/*
 * Draws each node of a check tree as a label whose icon shows its checked state. The tooltip is
 * the node's text, and the text colour comes from the node when it sets one. The root always gets
 * the unchecked icon, whatever its own flag says.
 */
package com.as.client.asui.common;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import com.as.interfaces.cellRenderer.CheckNode;
import com.as.interfaces.cellRenderer.icons;

@SuppressWarnings({ "serial" })
public final class CheckTreeCellRenderer extends DefaultTreeCellRenderer {
    // Both icons are loaded once, in the constructor, and every row shares them.
    private Icon checkedIcon;
    private Icon uncheckedIcon;

    public CheckTreeCellRenderer( CheckTreePanel treePanel ) {
        super();
        checkedIcon = new ImageIcon( icons.class.getResource( "/com/as/cellRenderer/icons/check.gif" ) );
        uncheckedIcon = new ImageIcon( icons.class.getResource( "/com/as/cellRenderer/icons/unchecked.jpeg" ) );
    }

    public final Component getTreeCellRendererComponent(JTree tree, Object value, 
            boolean selected, 
            boolean expanded, 
            boolean leaf, 
            int row, 
            boolean focus) {
        // DefaultTreeCellRenderer returns itself, so l and this are the same label, already set up
        // by the superclass with text and selection colours.
        JLabel l = (JLabel) super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, focus);
        l.setToolTipText( value.toString() );
        // This assumes every node in the model is a CheckNode; any other node type throws
        // ClassCastException here.
        CheckNode n = (CheckNode) value;
        if ( n.isRoot() ) { this.setName( n.toString() ); this.setIcon( uncheckedIcon ); } else { 
            if ( n.isChecked() ) { this.setName( n.toString() ); this.setIcon( checkedIcon ); } else { this.setName( n.toString() ); this.setIcon( uncheckedIcon ); } 
        }
        // With no node colour, the foreground the superclass chose for the selected or unselected
        // state stays in place.
        if ( n.getTextColor() != null ) {
            l.setForeground( n.getTextColor() );
        }
        return this;
    }

}
