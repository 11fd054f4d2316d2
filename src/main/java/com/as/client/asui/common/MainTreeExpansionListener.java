package com.as.client.asui.common;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;

/**
 * Forwards expansion and collapse of explorer tree nodes to the explorer's TreeExpanded and
 * TreeCollpsed handlers.
 */
final class MainTreeExpansionListener implements TreeExpansionListener {
    /**
     * The explorer is fixed at construction; a null owner throws NullPointerException on the first
     * expansion event.
     */
    private final MainExplorerTopComponent owner;

    MainTreeExpansionListener(MainExplorerTopComponent owner) {
        this.owner = owner;
    }

    @Override
    public void treeExpanded(TreeExpansionEvent e) {
        // Each event reaches the explorer unchanged, and its path is read there.
        this.owner.TreeExpanded(e);
    }

    @Override
    public void treeCollapsed(TreeExpansionEvent e) {
        this.owner.TreeCollpsed(e);
    }
}
