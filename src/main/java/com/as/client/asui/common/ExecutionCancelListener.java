package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExecutionCancelListener implements ActionListener {
    private OrderExecutionDialog dialog;
    ExecutionCancelListener(OrderExecutionDialog o){
        dialog=o;
    }
    @Override
    public final void actionPerformed(final ActionEvent actionEvent ) {
        // The confirmation is parented to the main frame. The dialog closes only when
        // askConfirmation returns 0.
        int opt = MessageDialogs.askConfirmation(dialog.context.getMainFrame(), "Do you want to close this dialog", "Cancel");
        if(opt == 0){
                OrderExecutionDialog.instance = null;
                dialog.dispose();
        }
    }
}
