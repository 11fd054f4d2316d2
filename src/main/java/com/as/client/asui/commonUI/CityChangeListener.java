package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a selection in the personal information dialog's city box to its
 * cityBoxActionPerformed handler.
 */
final class CityChangeListener implements ActionListener {
    private final PersonalInformationDialog owner;

    CityChangeListener(PersonalInformationDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The event is passed on unchanged; this listener adds no behaviour of its own.
        this.owner.cityBoxActionPerformed(e);
    }
}
