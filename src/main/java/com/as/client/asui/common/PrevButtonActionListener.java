/*
 * Moves the tree selection back to the previous node in the panel's shared match list. It also
 * sets movedBackward, so that findNextMatch then selects one position further on.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import com.as.interfaces.cellRenderer.CheckNode;

final class PrevButtonActionListener implements ActionListener {
    private TreeSearchPanel owner;
PrevButtonActionListener(TreeSearchPanel owner) {
        this.owner = owner;
    }
    @Override
    public final void actionPerformed(ActionEvent arg0) {
        if (owner.matches == null || owner.matches.isEmpty() || owner.matches.size() <= 0) {			//-- there is no match
            return;
        }

        if (owner.txtSearch.getText().trim().length() == 0) {
            MessageDialogs.showError(owner, "Please enter the name of node");
            return;
        }

        owner.movedBackward = true;

        // From index 0 the position wraps to the last match, and the decrement below then selects
        // the one before it. For example, with 3 matches, 0 becomes 2 and match 1 is selected.
        if (owner.matchIndex == 0) {
            owner.matchIndex = owner.matches.size() - 1;
        }

        // A negative index is raised to 0. The decrement below skips 0, so match 0 is selected
        // again.
        if (owner.matchIndex < 0) {
            owner.matchIndex = 0;
        }

        if (owner.matchIndex < owner.matches.size()) {		//-- is there some elements left to check
            if (owner.matchIndex > 0) {
                owner.matchIndex--;
            }
            DefaultTreeModel model = (DefaultTreeModel) owner.tree.getModel();
            TreePath treePath = new TreePath(model.getPathToRoot((CheckNode) owner.matches.get(owner.matchIndex)));
            owner.tree.scrollPathToVisible(treePath);
            owner.tree.setSelectionPath(treePath);
        }

    }
}
