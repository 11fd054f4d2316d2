package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to tax2ButtonActionPerformed on the owning mobile sale invoice panel.
 */
final class MobileSaleTax2ButtonForwarder implements ActionListener {

   private MobileSaleInvoicePanel owner;

   MobileSaleTax2ButtonForwarder(MobileSaleInvoicePanel owner) {

      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent ae) {

      // Tax 2 has its own forwarder; this reaches only tax2ButtonActionPerformed, never the tax 1
      // handler.
      owner.tax2ButtonActionPerformed(ae);
   }
}
