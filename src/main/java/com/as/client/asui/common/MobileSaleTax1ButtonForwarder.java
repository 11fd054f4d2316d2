package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to tax1ButtonActionPerformed on the owning mobile sale invoice panel.
 */
final class MobileSaleTax1ButtonForwarder implements ActionListener {

   private MobileSaleInvoicePanel owner;

   MobileSaleTax1ButtonForwarder(MobileSaleInvoicePanel owner) {

      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent ae) {

      // Tax 1 has its own forwarder; this reaches only tax1ButtonActionPerformed, never the tax 2
      // handler.
      owner.tax1ButtonActionPerformed(ae);
   }
}
