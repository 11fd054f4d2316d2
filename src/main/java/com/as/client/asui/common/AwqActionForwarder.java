/*
 * Passes each action event straight to the editor panel's onOkButtonClick, so the panel alone
 * decides what the action does.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AwqActionForwarder implements ActionListener {

   private AsuiEditorPanel owner;

   AwqActionForwarder(AsuiEditorPanel owner) {

      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent ae) {

      owner.onOkButtonClick(ae);
   }
}
