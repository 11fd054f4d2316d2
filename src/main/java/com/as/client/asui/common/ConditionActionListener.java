/*
 * Selection listener attached to the dialog's condition box; its handler changes nothing, so the
 * chosen condition is read only when a row is added.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConditionActionListener implements ActionListener {

	ConditionActionListener(HsnRateRelationDialog instance) {
        dialog = instance;
    }

    @Override
	public final void actionPerformed(ActionEvent eventarg0) {
    }

    private HsnRateRelationDialog dialog;
}
