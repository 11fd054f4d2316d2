package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Forwards action events to the allocation view.
 */
final class SecondForwardingActionListener implements ActionListener {
    /** Global reference variable to the allocation view that will be
     * the caller for this class
     */
    private AllocationView allocationView;

    /** Creates a new instance of SecondForwardingActionListener.
     *@param view reference to allocation view class
     */
    SecondForwardingActionListener(final AllocationView view) {
        super();
        this.allocationView = view;
    }

    /** @param event the Action event
     */
    public final void actionPerformed(final ActionEvent event) {
        // This goes to the secondary handler, whereas ForwardingActionListener2 uses the primary
        // one.
        AllocationView.submitAction(allocationView, event);
    }
}
