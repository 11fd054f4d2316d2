package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AymFieldActionHandler implements ActionListener {

   private MobileSaleInvoicePanel owner;

   AymFieldActionHandler(MobileSaleInvoicePanel owner) {

      this.owner = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent ae) {

      // Focus moves to the submit button before the field handler runs, so the handler sees the
      // new focus owner.
      owner.submitButton.requestFocusInWindow();
      owner.barcodeFieldActionPerformed(ae);
   }
}
