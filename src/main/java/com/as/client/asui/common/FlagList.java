package com.as.client.asui.common;

import javax.swing.JPanel;

import com.as.interfaces.AppTableModel;

/**
 * A panel showing the entries of an AppTableModel. SelectionBox is the one kind there is; the row
 * models reach it under this name when the box asks them to refresh.
 */
public abstract class FlagList extends JPanel {

    /** The model whose entries the panel shows. */
    public abstract AppTableModel getTableModel();
}
