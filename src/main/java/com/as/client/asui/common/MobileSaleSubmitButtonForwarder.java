/*
 * Relays the mobile sale panel's submit button action to that panel's submitButtonActionPerformed
 * handler, passing the event through unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class MobileSaleSubmitButtonForwarder implements ActionListener {

   private MobileSaleInvoicePanel owner;

   MobileSaleSubmitButtonForwarder(MobileSaleInvoicePanel owner) {

      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent ae) {

      owner.submitButtonActionPerformed(ae);
   }
}
