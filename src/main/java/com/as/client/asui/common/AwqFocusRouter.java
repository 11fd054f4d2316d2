/*
 * Routes focus changes to the editor panel: gaining focus calls jTextField1FocusGained and losing
 * it calls jTextField1FocusLost, passing the event.
 */
package com.as.client.asui.common;

import java.awt.event.FocusEvent;

final class AwqFocusRouter extends java.awt.event.FocusAdapter {

   private AsuiEditorPanel owner;

   AwqFocusRouter(AsuiEditorPanel owner) {

      this.owner = owner;
   }

   @Override
   public final void focusGained(FocusEvent focusEvent) {

      owner.jTextField1FocusGained(focusEvent);
   }

   @Override
   public final void focusLost(FocusEvent focusEvent) {

      owner.jTextField1FocusLost(focusEvent);
   }
}
