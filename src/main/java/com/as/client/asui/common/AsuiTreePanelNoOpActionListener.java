/*
 * Receives action events for a tree panel and ignores them, so the component it listens on
 * triggers no behaviour.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AsuiTreePanelNoOpActionListener implements ActionListener {

   private AsuiTreePanel owner;

   AsuiTreePanelNoOpActionListener(AsuiTreePanel owner) {

      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent ae) {

   }
}
