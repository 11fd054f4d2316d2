/*
 * Routes focus changes to the editor panel: gaining focus calls jTextField3FocusGained and losing
 * it calls jTextField3FocusLost, each receiving the original event.
 */
package com.as.client.asui.common;

import java.awt.event.FocusEvent;

final class AwqFocusGainLossHandler extends java.awt.event.FocusAdapter {

   private AsuiEditorPanel owner;

   AwqFocusGainLossHandler(AsuiEditorPanel owner) {

      this.owner = owner;
   }

   @Override
   public final void focusGained(FocusEvent focusEvent) {

      owner.jTextField3FocusGained(focusEvent);
   }

   @Override
   public final void focusLost(FocusEvent focusEvent) {

      owner.jTextField3FocusLost(focusEvent);
   }
}
