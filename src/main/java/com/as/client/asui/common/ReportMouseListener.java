/*
 * Passes mouse clicks to the owning TouchReceiptDialog's cashRenderedFieldMouseClicked. Mouse
 * entry is ignored, and other mouse events use MouseAdapter's empty defaults.
 */
package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ReportMouseListener
  extends MouseAdapter
{
  private TouchReceiptDialog owner;
  
  ReportMouseListener(TouchReceiptDialog dialog) {
    this.owner = dialog;
  }
  
  public final void mouseClicked(MouseEvent event) {
    this.owner.cashRenderedFieldMouseClicked(event);
  }
  
  public final void mouseEntered(MouseEvent event) {}
}
