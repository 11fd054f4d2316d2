/*
 * Action listener that calls the static GeneralPanel.onSchemeEntered with its bound panel and the
 * event each time the source control fires.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GeneralPanelActionListener implements ActionListener{
    private GeneralPanel generalPanel;
    GeneralPanelActionListener(GeneralPanel aThis) {
        this.generalPanel = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        GeneralPanel.onSchemeEntered(generalPanel, e);
    }
}
