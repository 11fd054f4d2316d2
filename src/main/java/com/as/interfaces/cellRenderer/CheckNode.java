package com.as.interfaces.cellRenderer;

import java.awt.Color;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Node of a check-box tree and of the explorer tree: its name, whether it is checked, the node
 * id and node type the explorer acts on, the id of the entry it stands for, and an optional
 * text colour.
 */
public class CheckNode extends DefaultMutableTreeNode {

    /**
     * False until set.
     */
    private boolean checked;
    /**
     * The node id is a long, while the entry id below is an int.
     */
    private long nodeId;
    private int nodeType;
    private int entryId;
    private Color textColor;

    public CheckNode(String name) {
        // The name is the node's user object, which default tree renderers show through toString.
        super(name);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public long getNodeId() {
        return nodeId;
    }

    public void setNodeId(long nodeId) {
        this.nodeId = nodeId;
    }

    public int getNodeType() {
        return nodeType;
    }

    /** The module whose launcher opens the node on a double click (5001 FIN, 5006 rooms, ...); 0 for none. */
    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public int getEntryId() {
        return entryId;
    }

    public void setEntryId(int entryId) {
        this.entryId = entryId;
    }

    /** The colour of the node's text, or null for the tree's own colour. */
    public Color getTextColor() {
        // Null unless set, which means the tree's own colour.
        return textColor;
    }
}
