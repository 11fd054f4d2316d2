package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Calls barcodeFieldFocusGained on the owner on focus gain only; focus loss is left to the
 * adapter default.
 */
final class MobileSaleBarcodeFieldFocusForwarder extends FocusAdapter {

   private MobileSaleInvoicePanel owner;

   MobileSaleBarcodeFieldFocusForwarder(MobileSaleInvoicePanel owner) {

      this.owner = owner;
   }

   @Override
   public final void focusGained(FocusEvent focusEvent) {

      // Also fires for temporary focus changes; focusEvent.isTemporary() tells the two cases
      // apart.
      owner.barcodeFieldFocusGained(focusEvent);
   }
}
