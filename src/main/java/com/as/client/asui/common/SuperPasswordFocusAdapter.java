/*
 * Keeps the registration panel's super password field styled as focused only while it holds focus,
 * calling ColorUtils to apply the style on focusGained and remove it on focusLost.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import com.as.interfaces.utilities.ColorUtils;

final class SuperPasswordFocusAdapter extends FocusAdapter {
  private RegistrationPanel panel = null;

  SuperPasswordFocusAdapter(RegistrationPanel panel2) {
    this.panel = panel2;
  }

  public final void focusGained(FocusEvent arg0) {
    ColorUtils.applyFocusStyle(this.panel.superPasswordField, true);
  }

  public final void focusLost(FocusEvent arg0) {
    ColorUtils.removeFocusStyle(this.panel.superPasswordField, true);
  }
}
