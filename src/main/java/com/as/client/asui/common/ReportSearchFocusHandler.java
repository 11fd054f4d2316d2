/*
 * Passes focus gained to the owning TouchReceiptDialog's balanceFieldFocusGained and focus lost to
 * its balanceFieldFocusLost. The dialog handles both focus changes of the balance field.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ReportSearchFocusHandler
  extends FocusAdapter
{
  private TouchReceiptDialog owner;
  
  ReportSearchFocusHandler(TouchReceiptDialog dialog) {
    this.owner = dialog;
  }
  
  public final void focusGained(FocusEvent event) {
    this.owner.balanceFieldFocusGained(event);
  }
  
  public final void focusLost(FocusEvent event) {
    this.owner.balanceFieldFocusLost(event);
  }
}
