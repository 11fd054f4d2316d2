/*
 * Relays each action event unchanged to the editor panel's jButton1ActionPerformed, so the panel
 * itself holds all handling logic.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AwqActionHandler implements ActionListener {

   private AsuiEditorPanel owner;

   AwqActionHandler(AsuiEditorPanel owner) {

      this.owner = owner;
   }

   @Override
   public final void actionPerformed(ActionEvent ae) {

      owner.jButton1ActionPerformed(ae);
   }
}
