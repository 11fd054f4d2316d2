/*
 * Selection listener on the dialog's tax box; its handler changes nothing, and the tax name is
 * read only when a row is added.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TaxActionListener implements ActionListener {
    TaxActionListener(HsnRateRelationDialog eventforwarder) {
        dialog = eventforwarder;
    }

    @Override
    public final void actionPerformed(ActionEvent eventarg0) {
    }

    private HsnRateRelationDialog dialog;
}
