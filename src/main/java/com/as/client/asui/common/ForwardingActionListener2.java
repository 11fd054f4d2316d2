package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event to AllocationView's closeAction handler.
 */
final class ForwardingActionListener2 implements ActionListener {
    /** Allocation view reference created for using its methods */
    private AllocationView allocationView;

    /** Creates a new instance of ForwardingActionListener2. 
     * @param view The component to be listened
     */
    ForwardingActionListener2(final AllocationView view) {
        super();
        allocationView = view;
    }

    /** Listens for action events on the components.
     * @param event The action event object*/
    public final void actionPerformed(final ActionEvent event) {
        AllocationView.closeAction(allocationView, event);
    }
}
