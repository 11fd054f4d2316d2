package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to jButton2ActionPerformed on the owning mobile sale invoice panel.
 */
final class AymActionNotifier implements ActionListener {

   private MobileSaleInvoicePanel owner;

   AymActionNotifier(MobileSaleInvoicePanel owner) {

      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent ae) {

      owner.barcodeLookupButtonActionPerformed(ae);
   }
}
