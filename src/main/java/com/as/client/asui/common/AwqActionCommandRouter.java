/*
 * Relays each action event unchanged to the editor panel's jButton2ActionPerformed, so the panel
 * itself holds all handling logic.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AwqActionCommandRouter implements ActionListener {

   private AsuiEditorPanel owner;

   AwqActionCommandRouter(AsuiEditorPanel owner) {

      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent ae) {

      owner.jButton2ActionPerformed(ae);
   }
}
