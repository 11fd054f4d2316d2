/*
 * Pressing Enter in the search field runs TreeSearchPanel.findNextMatch, the same step the next
 * button takes.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SearchFieldActionListener implements ActionListener {
    private TreeSearchPanel owner;

    SearchFieldActionListener(TreeSearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.findNextMatch();
    }
}
