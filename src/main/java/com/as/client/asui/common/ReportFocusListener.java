/*
 * Passes focus lost to the owning TouchReceiptDialog's cashRenderedFieldFocusLost. Focus gained
 * keeps FocusAdapter's empty default.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ReportFocusListener
  extends FocusAdapter
{
  private TouchReceiptDialog owner;
  
  ReportFocusListener(TouchReceiptDialog dialog) {
    this.owner = dialog;
  }
  
  public final void focusLost(FocusEvent event) {
    this.owner.cashRenderedFieldFocusLost(event);
  }
}
