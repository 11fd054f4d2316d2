/*
 * Forwards only focus loss to the editor panel's jTextArea1FocusLost; focus gain keeps
 * FocusAdapter's empty default.
 */
package com.as.client.asui.common;

final class AwqFocusLostForwarder extends java.awt.event.FocusAdapter {

   private AsuiEditorPanel owner;

   AwqFocusLostForwarder(AsuiEditorPanel owner) {

      this.owner = owner;
   }

   public final void focusLost(java.awt.event.FocusEvent focusEvent) {

      owner.jTextArea1FocusLost(focusEvent);
   }
}
