package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to jTextField1ActionPerformed on the owner, with no focus change.
 */
final class AymActionHook implements ActionListener {

   private MobileSaleInvoicePanel owner;

   AymActionHook(MobileSaleInvoicePanel owner) {

      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent ae) {

      owner.barcodeFieldActionPerformed(ae);
   }
}
