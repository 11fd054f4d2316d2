/*
 * Passes each action event straight to the editor panel's onCancelButtonClick, so the panel alone
 * decides what the action does.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AwqActionDispatcher implements ActionListener {

   private AsuiEditorPanel owner;

   AwqActionDispatcher(AsuiEditorPanel owner) {

      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent ae) {

      owner.onCancelButtonClick(ae);
   }
}
