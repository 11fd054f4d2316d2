package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Ignores focus gain and inherits FocusAdapter's empty focus-loss handler, so neither focus event
 * affects the mobile sale panel.
 */
final class MobileSaleFocusGainNoOp extends FocusAdapter {

   private MobileSaleInvoicePanel owner;

   MobileSaleFocusGainNoOp(MobileSaleInvoicePanel owner) {

      this.owner = owner;
   }

   @Override
   public final void focusGained(FocusEvent focusEvent) {

   }
}
