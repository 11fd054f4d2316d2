package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to barcodeLookupButtonActionPerformed on the owning mobile sale invoice
 * panel.
 */
final class MobileSaleBarcodeLookupButtonForwarder implements ActionListener {

   private MobileSaleInvoicePanel owner;

   MobileSaleBarcodeLookupButtonForwarder(MobileSaleInvoicePanel owner) {

      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent ae) {

      // The event is passed on as received; nothing here filters or changes it.
      owner.barcodeLookupButtonActionPerformed(ae);
   }
}
