/*
 * Forwards each action event to the mobile sale panel's selectAll method, passing the event
 * through unchanged and adding nothing.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MobileSaleSelectAllForwarder implements ActionListener {

   private MobileSaleInvoicePanel owner;

   MobileSaleSelectAllForwarder(MobileSaleInvoicePanel owner) {

      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent ae) {

      owner.selectAll(ae);
   }
}
