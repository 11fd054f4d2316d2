/*
 * Forwards a click on the next button to TreeSearchPanel.findNextMatch, which selects the next
 * tree node matching the search text.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NextButtonActionListener implements ActionListener {
    private TreeSearchPanel owner;

    NextButtonActionListener(TreeSearchPanel owner) {
        this.owner = owner;
    }
    @Override
    public final void actionPerformed(ActionEvent evt) {
        owner.findNextMatch();
    }
}
