package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to addButtonActionPerformed on the owning mobile sale invoice panel.
 */
final class MobileSaleAddButtonForwarder implements ActionListener {

   private MobileSaleInvoicePanel owner;

   MobileSaleAddButtonForwarder(MobileSaleInvoicePanel owner) {

      this.owner = owner;
   }

   /**
    * Does the same as MobileSaleAddActionListener: both pass the event to
    * addButtonActionPerformed.
    */
   public final void actionPerformed(ActionEvent ae) {

      owner.addButtonActionPerformed(ae);
   }
}
