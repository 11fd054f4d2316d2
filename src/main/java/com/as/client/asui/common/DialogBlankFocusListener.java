package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Accepts focus events for a MasterFrame dialog and does nothing when focus is gained or lost.
 */
final class DialogBlankFocusListener
  extends FocusAdapter
{
  private MasterFrame owner;
  
  DialogBlankFocusListener(MasterFrame dialog) {
    this.owner = dialog;
  }
  
  public final void focusGained(FocusEvent event) {}
  
  public final void focusLost(FocusEvent event) {}
}
