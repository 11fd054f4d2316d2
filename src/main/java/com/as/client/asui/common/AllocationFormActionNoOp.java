/*
 * Action listener for an AllocationForm that ignores every action event; the owner it keeps is
 * never read.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AllocationFormActionNoOp
implements ActionListener {
    private AllocationForm owner;

    AllocationFormActionNoOp(AllocationForm allocationForm) {
        this.owner = allocationForm;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
    }
}
