/*
 * Passes focus gained to the owning TouchReceiptDialog's cashRenderedFieldFocusGained and focus
 * lost to its cashRenderedFieldFocusLost. The dialog handles both focus changes of the cash field.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ReportFocusHandler
  extends FocusAdapter
{
  private TouchReceiptDialog owner;
  
  ReportFocusHandler(TouchReceiptDialog dialog) {
    this.owner = dialog;
  }
  
  public final void focusGained(FocusEvent event) {
    this.owner.cashRenderedFieldFocusGained(event);
  }
  
  public final void focusLost(FocusEvent event) {
    this.owner.cashRenderedFieldFocusLost(event);
  }
}
