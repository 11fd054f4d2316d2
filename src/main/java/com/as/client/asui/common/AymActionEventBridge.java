package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to jButton3ActionPerformed on the owning mobile sale invoice panel.
 */
final class AymActionEventBridge implements ActionListener {

   private MobileSaleInvoicePanel owner;

   AymActionEventBridge(MobileSaleInvoicePanel owner) {

      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent ae) {

      owner.addButtonActionPerformed(ae);
   }
}
