/*
 * Routes focus changes to the editor panel, calling onFieldFocus when focus arrives and
 * onFieldBlur when it leaves, with the original event.
 */
package com.as.client.asui.common;

final class AwqFocusHandler extends java.awt.event.FocusAdapter {

   private AsuiEditorPanel owner;

   AwqFocusHandler(AsuiEditorPanel owner) {

      this.owner = owner;
   }

   @Override
   public final void focusGained(java.awt.event.FocusEvent focusEvent) {

      owner.onFieldFocus(focusEvent);
   }

   @Override
   public final void focusLost(java.awt.event.FocusEvent focusEvent) {

      owner.onFieldBlur(focusEvent);
   }
}
