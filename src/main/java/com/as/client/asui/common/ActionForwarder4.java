/*
 * Forwards each action event it receives to the PasswordChangeDialog given at construction by
 * calling its handleAction.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder4 implements ActionListener {

  public final void actionPerformed(ActionEvent event) {
    this.target.handleAction(event);
  }

  private PasswordChangeDialog target;

  ActionForwarder4(PasswordChangeDialog target2) {
    this.target = target2;
  }
}
