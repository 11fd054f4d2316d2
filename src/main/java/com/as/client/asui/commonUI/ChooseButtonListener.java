/*
 * On a choose-button press, passes a new ImagePathCallback bound to the panel to
 * ThreadRunner.execute.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChooseButtonListener implements ActionListener {

private ImageChooserPanel panel;

ChooseButtonListener(ImageChooserPanel panel) {
this.panel = panel;
}

public final void actionPerformed(ActionEvent ae) {
ThreadRunner.execute(new ImagePathCallback(panel));
}
}
