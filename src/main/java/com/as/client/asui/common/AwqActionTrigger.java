/*
 * Hands each action event to the editor panel's jComboBox1ActionPerformed without inspecting or
 * altering it, doing nothing else.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AwqActionTrigger implements ActionListener {

   private AsuiEditorPanel owner;

   AwqActionTrigger(AsuiEditorPanel owner) {

      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent ae) {

      owner.jComboBox1ActionPerformed(ae);
   }
}
