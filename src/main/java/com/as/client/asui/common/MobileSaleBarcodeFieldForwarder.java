package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to barcodeFieldActionPerformed on the owner, with no focus change.
 */
final class MobileSaleBarcodeFieldForwarder implements ActionListener {

   private MobileSaleInvoicePanel owner;

   MobileSaleBarcodeFieldForwarder(MobileSaleInvoicePanel owner) {

      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent ae) {

      // Unlike MobileSaleBarcodeFieldSubmitFocusForwarder, this leaves focus where it is when the
      // handler runs.
      owner.barcodeFieldActionPerformed(ae);
   }
}
