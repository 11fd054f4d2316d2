/*
 * Toggles a tree branch on double-click. A double-click on the explorer's main tree expands the
 * selected node's row if it is collapsed and collapses it if it is expanded, ignoring leaves and
 * an empty selection.
 */
package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

final class TreeDoubleClickListener extends MouseAdapter{
    private MainExplorerTopComponent explorer;

    TreeDoubleClickListener(MainExplorerTopComponent explorer) {
        this.explorer = explorer;
    }
    
                                    @Override
                                    public final void mouseClicked(final MouseEvent me) {
                                        // Only a click count of exactly 2 acts, so a third rapid
                                        // click does not toggle again.
                                        if(me.getClickCount() == 2) {
                                            // Acts on the tree's current selection rather than the
                                            // point clicked. The cast requires the model to hold
                                            // DefaultMutableTreeNode objects.
                                            DefaultMutableTreeNode node = (DefaultMutableTreeNode)explorer.mainTree.getLastSelectedPathComponent();
                                            if(node == null) {
                                                return;
                                            }
                                            // Leaves have no children to show, so nothing is
                                            // toggled.
                                            if(node.isLeaf()) {
                                                return;
                                            }
                                            int row = explorer.mainTree.getRowForPath(new TreePath(node.getPath()));
                                            if(explorer.mainTree.isExpanded(row)) {
                                                explorer.mainTree.collapseRow(row);
                                            } else {
                                                explorer.mainTree.expandRow(row);
                                            }
                                        }
                                    }
                                }
