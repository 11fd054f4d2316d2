/*
 * Hands each action event to the editor panel's jButton3ActionPerformed without inspecting or
 * altering it, doing nothing else.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AwqActionNotifier implements ActionListener {

   private AsuiEditorPanel owner;

   AwqActionNotifier(AsuiEditorPanel owner) {

      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent ae) {

      owner.jButton3ActionPerformed(ae);
   }
}
