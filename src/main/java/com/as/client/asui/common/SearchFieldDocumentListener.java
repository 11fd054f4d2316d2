/*
 * Keeps the panel's match list in step with the search field. Each insertion or removal reruns
 * findNodes on the trimmed text and restarts at the first match, while attribute changes only
 * reset the position.
 */
package com.as.client.asui.common;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class SearchFieldDocumentListener implements DocumentListener{
    private TreeSearchPanel owner;

    SearchFieldDocumentListener(TreeSearchPanel owner) {
        this.owner=owner;
    }



    @Override
    public final void insertUpdate(DocumentEvent e) {
        owner.matches = owner.findNodes(owner.txtSearch.getText().trim());
        owner.matchIndex = 0;
    }

    @Override
    public final void removeUpdate(DocumentEvent e) {
        owner.matches = owner.findNodes(owner.txtSearch.getText().trim());
        owner.matchIndex = 0;
    }

    @Override
    public final void changedUpdate(DocumentEvent e) {
        owner.matchIndex = 0;
    }
}
