package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards combo box events to jComboBox3ActionPerformed on the owning mobile sale invoice panel.
 */
final class AymActionDispatcher implements ActionListener {

   private MobileSaleInvoicePanel owner;

   AymActionDispatcher(MobileSaleInvoicePanel owner) {

      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent ae) {

      owner.tax2ButtonActionPerformed(ae);
   }
}
