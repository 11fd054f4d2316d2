/*
 * Highlights the registration panel's login name field while it has keyboard focus, applying the
 * ColorUtils focus style when focus arrives and removing it when focus leaves.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import com.as.interfaces.utilities.ColorUtils;

final class LoginNameFocusAdapter extends FocusAdapter {
  private RegistrationPanel panel = null;

  LoginNameFocusAdapter(RegistrationPanel panel2) {
    this.panel = panel2;
  }

  public final void focusGained(FocusEvent arg0) {
    ColorUtils.applyFocusStyle(this.panel.loginNameField, true);
  }

  public final void focusLost(FocusEvent arg0) {
    ColorUtils.removeFocusStyle(this.panel.loginNameField, true);
  }
}
