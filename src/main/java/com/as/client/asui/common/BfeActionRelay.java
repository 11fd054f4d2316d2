/*
 * Relays each action event unchanged to the data panel's formChangeActionPerformed method, so the
 * panel owns all handling.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BfeActionRelay implements ActionListener {

   private AsuiDataPanel owner;

   BfeActionRelay(AsuiDataPanel owner) {

      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent ae) {

      owner.formChangeActionPerformed(ae);
   }
}
