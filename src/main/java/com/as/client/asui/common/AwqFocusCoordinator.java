/*
 * Routes focus changes to the editor panel: gaining focus calls jTextField4FocusGained and losing
 * it calls jTextField4FocusLost, each receiving the original event.
 */
package com.as.client.asui.common;

import java.awt.event.FocusEvent;

final class AwqFocusCoordinator extends java.awt.event.FocusAdapter {

   private AsuiEditorPanel owner;

   AwqFocusCoordinator(AsuiEditorPanel owner) {

      this.owner = owner;
   }

   @Override
   public final void focusGained(FocusEvent focusEvent) {

      owner.jTextField4FocusGained(focusEvent);
   }

   @Override
   public final void focusLost(FocusEvent focusEvent) {

      owner.jTextField4FocusLost(focusEvent);
   }
}
