/*
 * Clears the search text, returns focus to the field and restarts at the first match. Clearing a
 * non-empty field fires the document listener, which reruns the search on the empty text.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SearchButtonActionListener implements ActionListener {
    private TreeSearchPanel owner;

    SearchButtonActionListener(TreeSearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent arg0) {
        owner.txtSearch.setText("");
        owner.txtSearch.requestFocus();
        owner.matchIndex = 0;
    }
}
