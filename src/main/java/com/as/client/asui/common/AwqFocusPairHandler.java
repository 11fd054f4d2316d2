/*
 * Routes focus changes to the editor panel: gaining focus calls jTextField2FocusGained and losing
 * it calls jTextField2FocusLost, each receiving the original event.
 */
package com.as.client.asui.common;

import java.awt.event.FocusEvent;

final class AwqFocusPairHandler extends java.awt.event.FocusAdapter {

   private AsuiEditorPanel owner;

   AwqFocusPairHandler(AsuiEditorPanel owner) {

      this.owner = owner;
   }

   @Override
   public final void focusGained(FocusEvent focusEvent) {

      owner.jTextField2FocusGained(focusEvent);
   }

   @Override
   public final void focusLost(FocusEvent focusEvent) {

      owner.jTextField2FocusLost(focusEvent);
   }
}
