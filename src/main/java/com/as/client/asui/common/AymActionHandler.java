package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to jButton1ActionPerformed on the owning mobile sale invoice panel.
 */
final class AymActionHandler implements ActionListener {

   private MobileSaleInvoicePanel owner;

   AymActionHandler(MobileSaleInvoicePanel owner) {

      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent ae) {

      owner.searchButtonActionPerformed(ae);
   }
}
