/*
 * Action listener for a FormPanel that ignores every action event it receives; the stored owner
 * goes unread.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FormPanelActionNoOp
implements ActionListener {
    private FormPanel owner;

    FormPanelActionNoOp(FormPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
    }
}
