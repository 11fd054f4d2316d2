package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Enter in the salesman settings dialog's tour chart field to its tourChartEntered handler.
 */
final class TourChartListener implements ActionListener {
    private final UserSettingSalesManDialog owner;

    TourChartListener(UserSettingSalesManDialog owner) {
        this.owner = owner;
    }

    /**
     * Enter in the field fires this; the event reaches the owner's handler unchanged.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.tourChartEntered(e);
    }
}
