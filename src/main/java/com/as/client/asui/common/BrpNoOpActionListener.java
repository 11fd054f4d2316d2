/*
 * Accepts action events on behalf of a popup panel and ignores them, so the listening component
 * performs no work.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BrpNoOpActionListener implements ActionListener {

   private AsuiPopupPanel owner;

   BrpNoOpActionListener(AsuiPopupPanel owner) {

      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent ae) {

   }
}
