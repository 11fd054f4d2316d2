/*
 * Hands each action event to the editor panel's jButton6ActionPerformed without inspecting or
 * altering it, doing nothing else.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AwqActionSink implements ActionListener {

   private AsuiEditorPanel owner;

   AwqActionSink(AsuiEditorPanel owner) {

      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent ae) {

      owner.jButton6ActionPerformed(ae);
   }
}
