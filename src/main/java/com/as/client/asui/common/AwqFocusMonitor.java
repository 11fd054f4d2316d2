/*
 * Routes focus changes to the editor panel: gaining focus calls jTextField5FocusGained and losing
 * it calls jTextField5FocusLost, each receiving the original event.
 */
package com.as.client.asui.common;

import java.awt.event.FocusEvent;

final class AwqFocusMonitor extends java.awt.event.FocusAdapter {

   private AsuiEditorPanel owner;

   AwqFocusMonitor(AsuiEditorPanel owner) {

      this.owner = owner;
   }

   @Override
   public final void focusGained(FocusEvent focusEvent) {

      owner.jTextField5FocusGained(focusEvent);
   }

   @Override
   public final void focusLost(java.awt.event.FocusEvent focusEvent) {

      owner.jTextField5FocusLost(focusEvent);
   }
}
