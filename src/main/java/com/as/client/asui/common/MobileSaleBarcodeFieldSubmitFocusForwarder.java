package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to barcodeFieldActionPerformed on the owning mobile sale invoice panel,
 * after moving the focus to its submit button.
 */
final class MobileSaleBarcodeFieldSubmitFocusForwarder implements ActionListener {

   /**
    * Read at each event; if owner.submitButton is still null, the event throws before the field
    * handler is reached.
    */
   private MobileSaleInvoicePanel owner;

   MobileSaleBarcodeFieldSubmitFocusForwarder(MobileSaleInvoicePanel owner) {

      this.owner = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent ae) {

      // Focus moves to the submit button before the field handler runs, so the handler sees the
      // new focus owner.
      owner.submitButton.requestFocusInWindow();
      // The handler runs even when the focus request is refused, because its boolean result is not
      // checked.
      owner.barcodeFieldActionPerformed(ae);
   }
}
