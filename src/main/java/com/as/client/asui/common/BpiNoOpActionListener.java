/*
 * Accepts action events on behalf of a form panel and ignores them, so the listening component
 * performs no work.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class BpiNoOpActionListener implements ActionListener {

   private AsuiFormPanel owner;

   BpiNoOpActionListener(AsuiFormPanel owner) {

      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent ae) {

   }
}
