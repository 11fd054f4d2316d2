package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to searchButtonActionPerformed on the owning mobile sale invoice panel.
 */
final class MobileSaleSearchButtonForwarder implements ActionListener {

   private MobileSaleInvoicePanel owner;

   MobileSaleSearchButtonForwarder(MobileSaleInvoicePanel owner) {

      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent ae) {

      // Runs on the event dispatch thread, so a long search blocks the window until it returns.
      owner.searchButtonActionPerformed(ae);
   }
}
