package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards combo box events to jComboBox2ActionPerformed on the owning mobile sale invoice panel.
 */
final class AymActionRelay implements ActionListener {

   private MobileSaleInvoicePanel owner;

   AymActionRelay(MobileSaleInvoicePanel owner) {

      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent ae) {

      owner.tax1ButtonActionPerformed(ae);
   }
}
