/*
 * Relays each action event unchanged to the editor panel's jButton4ActionPerformed, so the panel
 * itself holds all handling logic.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AwqActionEventBridge implements ActionListener {

   private AsuiEditorPanel owner;

   AwqActionEventBridge(AsuiEditorPanel owner) {

      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent ae) {

      owner.jButton4ActionPerformed(ae);
   }
}
