/*
 * Selection listener on the dialog's HSN code box; its handler changes nothing, and the code is
 * read only when a row is added.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HsnCodeActionListener implements ActionListener {
    HsnCodeActionListener(HsnRateRelationDialog instance) {
        dialog = instance;
    }

    @Override
	public final void actionPerformed(ActionEvent eventarg0) {
    }

    private HsnRateRelationDialog dialog;
}
